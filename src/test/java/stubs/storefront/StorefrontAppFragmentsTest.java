package stubs.storefront;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import b.v.a.GraphClient;
import b.v.a.ResponseBase;
import b.v.a.c_2;
import b.v.a.e3;
import b.v.a.h2;
import b.v.a.i2;
import b.v.a.k0;
import b.v.a.o5;
import b.v.a.p6;
import b.v.a.s2;
import b.v.a.t2;
import b.v.a.t8;
import b.v.a.u2;
import b.v.a.u8;
import b.v.a.v2;
import b.v.a.v8;
import b.v.a.w2;
import b.v.a.w8;

import com.shopify.graphql.support.ID;

import com.belrito.BelritoApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's own selection writers of app/shop/request (ProductQueryFragment with OriginalSrcFields,
 * NameValueWriter, ProductIdFields, FirstOneArgFragment, CheckoutFragment) against the Storefront
 * stand-in: the text they write is a query the stand-in executes, and the answer reads back. They
 * are reached by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StorefrontAppFragmentsTest {

    StorefrontServer server;
    GraphClient client;

    @Before
    public void startServer() throws Exception {
        server = new StorefrontServer(0, Paths.get("stubs")).start();
        client = new GraphClient(server.getUrl(), server.getAccessToken());
        // the shop's currency, as start-up's shop query sets it
        BelritoApplication.instance.shopCurrencyCode = "EUR";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** An object of one of the app's classes, by name. */
    static Object app(String className, Object... args) {
        try {
            Class<?> type = Class.forName(className);
            if (args.length == 0) {
                try {
                    return type.getField("INSTANCE").get(null);
                } catch (NoSuchFieldException e) {
                    return type.getConstructor().newInstance();
                }
            }
            return type.getConstructors()[0].newInstance(args);
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            throw new AssertionError(className + " is not in the build", e);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Sends the query and pumps the main looper until the answer's data (without errors) is there. */
    v8 query(w8 root) throws InterruptedException {
        AtomicReference<c_2> result = new AtomicReference<>();
        client.c(root).d(r -> {
            result.set(r);
            return Unit.INSTANCE;
        });
        long end = System.currentTimeMillis() + 20000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("call failed: " + result.get(), result.get() instanceof c_2.b_2);
        assertFalse(((c_2.b_2) result.get()).a.a);
        return (v8) ((c_2.b_2) result.get()).a.b;
    }

    static String gid(String type, int n) {
        return Base64.getEncoder().encodeToString(("gid://shopify/" + type + "/" + n).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void theVariantFieldsOfProductQueryFragmentAreAnswered() throws Exception {
        ArrayList<e3> currencies = new ArrayList<>();
        currencies.add(e3.GBP);
        u8 fragment = (u8) app("app.shop.request.ProductQueryFragment", currencies);
        u8 options = (u8) app("app.shop.request.NameValueWriter");
        StringBuilder text = new StringBuilder("{");
        w8 root = new w8(text);
        root.e(new ID(gid("ProductVariant", 3)), node -> {
            node.c("ProductVariant");
            t8 variant = new t8(node.a);
            fragment.a(variant);
            variant.b("selectedOptions");
            options.a(variant);
            node.a.append('}');
        });
        text.append('}');

        p6 node = query(root).n();
        assertEquals(new ID(gid("ProductVariant", 3)), node.getId());
        ResponseBase variant = (ResponseBase) node;
        assertEquals("M / White", variant.get("title"));
        assertEquals(Boolean.TRUE, variant.get("requiresShipping"));
        assertEquals("Linen Summer Shirt", ((ResponseBase) variant.get("product")).get("title"));
        assertEquals("39.90", ((ResponseBase) variant.get("priceV2")).get("amount"));
        assertEquals("49.90", ((ResponseBase) variant.get("compareAtPriceV2")).get("amount"));
        List<?> prices = (List<?>) ((ResponseBase) variant.get("presentmentPrices")).get("edges");
        ResponseBase pair = (ResponseBase) ((ResponseBase) prices.get(0)).get("node");
        assertEquals("34.31", ((ResponseBase) pair.get("price")).get("amount"));
        assertEquals(e3.GBP, ((ResponseBase) pair.get("price")).get("currencyCode"));
        assertEquals("42.91", ((ResponseBase) pair.get("compareAtPrice")).get("amount"));
        assertNotNull(((ResponseBase) variant.get("image")).get("originalSrc"));
        List<?> selected = (List<?>) variant.get("selectedOptions");
        assertEquals("Size", ((ResponseBase) selected.get(0)).get("name"));
        assertEquals("M", ((ResponseBase) selected.get(0)).get("value"));
    }

    @Test
    public void collectionImagesWithProductIdFieldsAreAnswered() throws Exception {
        o5 imageFields = (o5) app("app.shop.request.ProductIdFields");
        StringBuilder text = new StringBuilder("{");
        w8 root = new w8(text);
        root.b("collections");
        w8.a_2 args = root.new a_2(root.a);
        args.a("first");
        args.a.append(250);
        if (!args.c) {
            args.a.append(')');
        }
        root.a.append('{');
        t2 connection = new t2(root.a);
        connection.b("pageInfo");
        connection.a.append("{hasNextPage}");
        connection.b("edges");
        connection.a.append('{');
        v2 edge = new v2(connection.a);
        edge.b("cursor");
        edge.b("node");
        edge.a.append('{');
        w2 collection = new w2(edge.a);
        collection.b("title");
        collection.d(imageFields);
        edge.a.append('}');
        connection.a.append('}');
        root.a.append('}');
        text.append('}');

        s2 collections = (s2) query(root).c("collections");
        List<?> edges = (List<?>) collections.c("edges");
        assertEquals(4, edges.size());
        ResponseBase summer = (ResponseBase) ((u2) edges.get(0)).c("node");
        assertEquals("Summer", summer.get("title"));
        assertTrue(((String) ((ResponseBase) summer.get("image")).get("originalSrc")).endsWith("/images/collection-1.png"));
        assertEquals(null, ((ResponseBase) ((u2) edges.get(3)).c("node")).get("image"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theCheckoutFieldsOfCheckoutFragmentAreAnswered() throws Exception {
        i2 fields = (i2) app("app.shop.request.CheckoutFragment");
        Map<String, Object> created = server.execute("mutation{checkoutCreate(input:{lineItems:[{variantId:\""
                + gid("ProductVariant", 9) + "\",quantity:3}],"
                + "shippingAddress:{address1:\"Hauptstrasse 5\",city:\"Berlin\",country:\"Germany\",zip:\"10115\"}}){checkout{id}}}", null, null);
        String id = (String) ((Map<String, Object>) ((Map<String, Object>) ((Map<String, Object>) created.get("data")).get("checkoutCreate")).get("checkout")).get("id");
        server.execute("mutation{checkoutDiscountCodeApplyV2(checkoutId:\"" + id + "\",discountCode:\"FIVEOFF\"){checkout{id}}}", null, null);

        StringBuilder text = new StringBuilder("{");
        w8 root = new w8(text);
        root.e(new ID(id), node -> {
            node.c("Checkout");
            fields.a(new h2(node.a));
            node.a.append('}');
        });
        text.append('}');

        k0 checkout = (k0) query(root).n();
        // 3 x 14.90 = 44.70, less 5.00 = 39.70, taxes 19 % 7.54
        assertEquals("39.70", checkout.x().m());
        assertEquals("7.54", checkout.z().m());
        assertEquals("47.24", checkout.y().m());
        assertEquals(Integer.valueOf(3), ((b.v.a.u1) checkout.q().m().get(0).c("node")).m());
        List<?> rates = (List<?>) ((ResponseBase) checkout.get("availableShippingRates")).get("shippingRates");
        assertEquals(2, rates.size());
        List<?> discounts = (List<?>) ((ResponseBase) checkout.get("discountApplications")).get("edges");
        assertEquals(1, discounts.size());
        assertTrue(((String) checkout.get("webUrl")).contains("/checkouts/"));
    }
}
