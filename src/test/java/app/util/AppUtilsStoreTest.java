package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.model.Item;
import app.model.Menu;
import app.model.Record;
import app.model.ShowcaseItem;

import io.realm.OrderedRealmCollectionImpl;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.internal.OsResults;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.fields.FieldDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The in-memory realm as the app uses it: products saved and found again, favourites in the order they were
 * made, the start-up clear, the menu queries of AppStartupManager.processMenus, showcase removal and popup
 * messages saved again.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsStoreTest {

    private Realm realm;

    @Before
    public void clearStore() {
        realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (Class<?> c : new Class<?>[]{Item.class, Menu.class, ShowcaseItem.class, Record.class}) {
            realm.delete(c);
        }
        realm.commitTransaction();
    }

    private static Item product(String id, String title) {
        Item item = new Item();
        item.setId(id);
        item.setName(title);
        return item;
    }

    @Test
    public void productsSavedAreFoundAndReplacedById() {
        boolean[] saved = new boolean[1];
        AppUtils.saveProducts(Arrays.asList(product("p1", "Shirt"), product("p2", "Hat")), (success, data) -> saved[0] = success);
        assertTrue(saved[0]);
        assertEquals("Hat", AppUtils.findProduct(realm, "p2").getTitle());

        AppUtils.saveProduct(product("p2", "Cap"), (success, data) -> { });
        assertEquals(2, AppUtils.getStoredProducts(realm).size());
        assertEquals("Cap", AppUtils.findProduct(realm, "p2").getTitle());
        assertNull(AppUtils.findProduct(realm, "p3"));

        // start-up empties the product table
        realm.beginTransaction();
        realm.delete(Item.class);
        realm.commitTransaction();
        assertEquals(0, AppUtils.getStoredProducts(realm).size());
    }

    @Test
    public void favouritesKeepTheOrderTheyWereMadeIn() {
        AppUtils.saveProducts(Arrays.asList(product("a", "A"), product("b", "B"), product("c", "C")), (success, data) -> { });
        AppUtils.setFavorite(realm, AppUtils.findProduct(realm, "c"), true);
        AppUtils.setFavorite(realm, AppUtils.findProduct(realm, "a"), true);
        assertEquals(Integer.valueOf(1), AppUtils.findProduct(realm, "a").getFavoriteSequence());

        List<Item> favourites = AppUtils.queryFavorites(realm);
        assertEquals(Arrays.asList("c", "a"), ids(favourites));

        AppUtils.setFavorite(realm, AppUtils.findProduct(realm, "c"), false);
        assertEquals(Arrays.asList("a"), ids(AppUtils.queryFavorites(realm)));
        assertNull(AppUtils.findProduct(realm, "c").getFavoriteSequence());
    }

    private static List<String> ids(List<Item> items) {
        List<String> ids = new ArrayList<>();
        for (Item item : items) {
            ids.add(item.getId());
        }
        return ids;
    }

    private static Menu menu(String id, String type, int sequence, String pageId) {
        Menu menu = new Menu();
        menu.id = id;
        menu.type = type;
        menu.sequence = sequence;
        menu.shopifyPageUniqueId = pageId;
        return menu;
    }

    @Test
    public void menuQueriesOfTheStartUp() {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(menu("m3", "PAGE", 3, "page-b"));
        realm.copyToRealmOrUpdate(menu("m1", "SHOWCASE", 1, null));
        realm.copyToRealmOrUpdate(menu("m2", "PAGE", 2, "page-a"));
        realm.commitTransaction();

        assertEquals("m1", AppUtils.getMenus(realm).first().getId());

        // the menu types, as processMenus asks for them
        RealmQuery menuQuery = new RealmQuery<>(realm, Menu.class);
        menuQuery.sort("sequence", Sort.ASCENDING);
        menuQuery.distinct("type");
        RealmResults menus = menuQuery.findAll();
        List<String> types = new ArrayList<>();
        OsResults.Iterator iterator = menus.new RealmCollectionIterator();
        while (iterator.hasNext()) {
            types.add(((Menu) iterator.next()).getType());
        }
        assertEquals(Arrays.asList("SHOWCASE", "PAGE"), types);

        // the menus with a page, as processMenus writes the query out
        assertTrue(RealmModel.class.isAssignableFrom(Menu.class));
        RealmObjectSchema schema = realm.schema.getSchemaForClass(Menu.class);
        TableQuery tableQuery = schema.table.where();
        FieldDescriptor descriptor = schema.getFieldDescriptors("shopifyPageUniqueId");
        tableQuery.isNotNull(descriptor.getColumnKeys(), descriptor.getNativeTablePointers());
        OsResults results = OsResults.createFromQuery(realm.sharedRealm, tableQuery, new DescriptorOrdering());
        OrderedRealmCollectionImpl pages = new RealmResults<>(realm, results, Menu.class);
        OsResults.nativeEvaluateQueryIfNeeded(pages.osResults.nativePtr, false);
        List<String> pageIds = new ArrayList<>();
        for (Object page : pages) {
            pageIds.add(((Menu) page).getShopifyPageId());
        }
        assertEquals(Arrays.asList("page-b", "page-a"), pageIds);
    }

    @Test
    public void showcaseSectionIsRemovedById() {
        ShowcaseItem section = new ShowcaseItem();
        section.setId("s1");
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(section);
        realm.commitTransaction();
        assertEquals(1, AppUtils.getShowcaseSections(realm).size());

        AppUtils.removeShowcaseItem("s1");
        assertEquals(0, AppUtils.getShowcaseSections(realm).size());
    }

    @Test
    public void popupMessageShownOnceIsSavedAgain() {
        Record message = new Record();
        message.code = "msg1";
        message.label = "ONCE";
        message.description = "Welcome";
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(message);
        realm.commitTransaction();

        Record stored = new RealmQuery<>(realm, Record.class).equalTo("code", "msg1").findFirst();
        assertSame(message, stored);
        assertEquals("Welcome", stored.getMessage());
        stored.setShown(true);
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(stored);
        realm.commitTransaction();
        assertTrue(new RealmQuery<>(realm, Record.class).equalTo("code", "msg1").findFirst().isRead());
    }
}
