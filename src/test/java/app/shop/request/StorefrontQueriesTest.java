package app.shop.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belrito.BelritoApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import app.model.AppConfig;
import app.model.Item;
import app.model.SortSelection;
import app.shop.util.ProductListCallback;
import b.v.a.i8;
import b.v.a.m_2;
import b.v.a.w8;
import io.realm.Realm;
import io.realm.RealmList;
import kotlin.jvm.functions.Function1;
import stubs.storefront.StorefrontServer;

/** The product queries that the product list builds (AppStartupManager), against the Storefront stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StorefrontQueriesTest {

    private StorefrontServer server;
    private Activity activity;
    private Object[] page;

    @Before
    public void setUp() throws Exception {
        server = new StorefrontServer(StorefrontServer.DEFAULT_PORT, Paths.get("stubs")).start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BelritoApplication.instance.shopCurrencyCode = "EUR";
        AppConfig config = new AppConfig();
        config.uuid = "config";
        config.productsPerPage = 2;
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(config);
        realm.commitTransaction();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aCollectionComesPageByPageInItsOwnOrder() throws Exception {
        String accessories = gid("Collection", 3);
        AppStartupManager.openCollectionDetail(activity, null, accessories, callback(), null);
        assertEquals(List.of("Canvas Tote Bag", "Leather Belt"), titles(await()));
        assertEquals(Boolean.TRUE, page[4]);

        AppStartupManager.openCollectionDetail(activity, (String) page[1], accessories, callback(), null);
        assertEquals(List.of("Silk Scarf", "Sunglasses Classic"), titles(await()));
    }

    @Test
    public void aSearchForAWordOfATitleFindsThatProduct() throws Exception {
        SortSelection relevance = new SortSelection();
        relevance.sortType = i8.RELEVANCE;
        relevance.descending = false;
        StringBuilder query = new StringBuilder("{");
        w8 root = new w8(query);
        root.g(args -> AppStartupManager.writeSearchArgs("sneakers", relevance, null, args), AppStartupManager::writeSearchConnection);
        query.append('}');
        m_2 call = BelritoApplication.instance.getGraphClient().c(root);
        Function1 handler = result -> AppStartupManager.handleSearchResult(activity, callback(), (b.v.a.c_2) result);
        ((b.v.a.y9.f_2) call).d(handler);

        assertEquals(List.of("Running Sneakers"), titles(await()));
        // the products found are stored for the screens
        assertNotNull(Realm.getDefaultInstance().where(Item.class).equalTo("title", "Running Sneakers").findFirst());
    }

    private ProductListCallback callback() {
        page = null;
        return (products, cursor, count, hasPrevious, hasNext) -> page = new Object[] {products, cursor, count, hasPrevious, hasNext};
    }

    private RealmList<?> await() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (page == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertNotNull("no answer", page);
        assertTrue(page[0] instanceof RealmList);
        return (RealmList<?>) page[0];
    }

    private static List<String> titles(RealmList<?> products) {
        List<String> titles = new ArrayList<>();
        for (Object product : products) {
            titles.add(((Item) product).getTitle());
        }
        return titles;
    }

    private static String gid(String type, int n) {
        return Base64.getEncoder().encodeToString(("gid://shopify/" + type + "/" + n).getBytes(StandardCharsets.UTF_8));
    }
}
