package stubs.storefront;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import b.v.a.GraphClient;
import b.v.a.ResponseBase;
import b.v.a.a8;
import b.v.a.c8;
import b.v.a.c_2;
import b.v.a.e3;
import b.v.a.f9;
import b.v.a.g8;
import b.v.a.h8;
import b.v.a.i8;
import b.v.a.j7;
import b.v.a.k0;
import b.v.a.k7;
import b.v.a.m6;
import b.v.a.m_2;
import b.v.a.n5;
import b.v.a.o8;
import b.v.a.p6;
import b.v.a.p7;
import b.v.a.q6;
import b.v.a.r2;
import b.v.a.r8;
import b.v.a.s8;
import b.v.a.t8;
import b.v.a.u7;
import b.v.a.v7;
import b.v.a.v8;
import b.v.a.w2;
import b.v.a.w7;
import b.v.a.w8;
import b.v.a.x7;
import b.v.a.z7;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Query;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The buy SDK's stand-in (stubs/b/v/a: query builders, responses, graph client) against the
 * Storefront stand-in (stubs/stubs/storefront) with its catalogue: the shop's currencies, a product
 * with its variants and presentment prices, a collection page and the next one, a search, the
 * recommendations, unknown ids, a wrong token, and the checkout with its web pages. The app's own
 * query writers and result handlers (AppStartupManager, ProductQueryFragment, CheckoutFragment) do
 * not compile in the build yet, so the queries are written here with the same builder calls that
 * they make, and the answers are read with the members that they read. Under Robolectric, because
 * the client hands its answers to the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class StorefrontGraphTest {

    StorefrontServer server;
    GraphClient client;

    @Before
    public void startServer() throws Exception {
        server = new StorefrontServer(0, Paths.get("stubs")).start();
        client = new GraphClient(server.getUrl(), server.getAccessToken());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static String gid(String type, int n) {
        return Base64.getEncoder().encodeToString(("gid://shopify/" + type + "/" + n).getBytes(StandardCharsets.UTF_8));
    }

    /** Sends the call and pumps the main looper until the callback has the result. */
    static c_2 await(m_2 call) throws InterruptedException {
        AtomicReference<c_2> result = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        call.d(r -> {
            thread.set(Thread.currentThread());
            result.set(r);
            return Unit.INSTANCE;
        });
        long end = System.currentTimeMillis() + 20000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertNotNull("no answer", result.get());
        assertSame("answer not on the main thread", Looper.getMainLooper().getThread(), thread.get());
        return result.get();
    }

    /** The data of a successful answer without errors. */
    static v8 data(c_2 result) {
        assertTrue("call failed: " + result, result instanceof c_2.b_2);
        c_2.b_2 success = (c_2.b_2) result;
        assertFalse("errors: " + success.a.c, success.a.a);
        return (v8) success.a.b;
    }

    v8 query(w8 root) throws InterruptedException {
        return data(await(client.c(root)));
    }

    /** The product fields, written as the app's product fragment writes them (a part of them). */
    static h8 productFields(e3 currency) {
        return product -> {
            product.b("title");
            product.b("description");
            product.b("availableForSale");
            product.b("tags");
            product.b("options");
            product.a.append('{');
            c8 options = new c8(product.a);
            options.b("name");
            options.b("values");
            product.a.append('}');
            product.b("priceRange");
            product.a.append("{minVariantPrice{currencyCode,amount}}");
            product.b("images");
            product.a.append("(first:250){edges{node{");
            new n5(product.a).b("originalSrc");
            product.a.append("}}}");
            product.b("variants");
            product.a.append("(first:250){edges{node{");
            t8 variant = new t8(product.a);
            List<e3> currencies = new ArrayList<>();
            currencies.add(currency);
            variant.e(args -> {
                args.a("first");
                args.a.append(1);
                args.b(currencies);
            }, (o8 connection) -> {
                connection.b("edges");
                connection.a.append('{');
                r8 edge = new r8(connection.a);
                edge.b("node");
                edge.a.append('{');
                s8 pair = new s8(edge.a);
                pair.b("price");
                pair.a.append('{');
                m6 money = new m6(pair.a);
                money.b("amount");
                money.b("currencyCode");
                pair.a.append('}');
                edge.a.append('}');
                connection.a.append('}');
            });
            variant.b("title");
            variant.b("availableForSale");
            variant.d(image -> image.b("originalSrc"));
            product.a.append("}}}");
        };
    }

    @Test
    public void theApplicationHoldsTheGraphClientOfTheStorefrontSetting() {
        BelritoApplication app = (BelritoApplication) RuntimeEnvironment.getApplication();
        assertEquals("http://127.0.0.1:" + StorefrontServer.DEFAULT_PORT + "/api/graphql", app.getString(R.string.storefront_url));
        assertEquals(server.getAccessToken(), app.getString(R.string.storefront_token));
        assertNotNull(app.getGraphClient());
        assertSame(app.getGraphClient(), app.getGraphClient());
    }

    @Test
    public void theShopGivesItsCurrencies() throws Exception {
        StringBuilder text = new StringBuilder("{");
        w8 root = new w8(text);
        root.b("shop");
        root.a.append('{');
        f9 shop = new f9(root.a);
        shop.b("paymentSettings");
        shop.a.append('{');
        p7 payment = new p7(shop.a);
        payment.b("enabledPresentmentCurrencies");
        payment.b("currencyCode");
        shop.a.append('}');
        root.a.append('}');
        text.append('}');
        assertEquals("{shop{paymentSettings{enabledPresentmentCurrencies,currencyCode}}}", text.toString());

        v8 data = query(root);
        assertEquals(e3.EUR, data.p().m().m());
        assertEquals(List.of(e3.EUR, e3.USD, e3.GBP, e3.TRY), data.p().m().n());
    }

    @Test
    public void aProductIsReadWithItsVariantsAndPresentmentPrices() throws Exception {
        StringBuilder text = new StringBuilder("{");
        w8 root = new w8(text);
        root.e(new ID(gid("Product", 1)), node -> {
            node.c("Product");
            productFields(e3.USD).a(new g8(node.a));
            node.a.append('}');
        });
        text.append('}');

        p6 node = query(root).n();
        assertTrue(node instanceof u7);
        u7 product = (u7) node;
        assertEquals(gid("Product", 1), product.getId().toString());
        assertEquals("Product", product.getGraphQlTypeName());
        assertEquals("Linen Summer Shirt", product.get("title"));
        assertEquals("A light linen shirt for warm days.", product.m());
        assertEquals(Boolean.TRUE, product.get("availableForSale"));
        assertEquals(List.of("summer", "linen", "men"), product.get("tags"));
        ResponseBase price = (ResponseBase) ((ResponseBase) product.get("priceRange")).get("minVariantPrice");
        assertEquals("39.90", price.get("amount"));
        assertEquals(e3.EUR, price.get("currencyCode"));
        List<?> variants = (List<?>) ((ResponseBase) product.get("variants")).get("edges");
        assertEquals(8, variants.size());
        ResponseBase first = (ResponseBase) ((ResponseBase) variants.get(0)).get("node");
        assertEquals("S / White", first.get("title"));
        assertEquals(new ID(gid("ProductVariant", 1)), first.get("id"));
        List<?> prices = (List<?>) ((ResponseBase) first.get("presentmentPrices")).get("edges");
        assertEquals(1, prices.size());
        ResponseBase usd = (ResponseBase) ((ResponseBase) ((ResponseBase) ((ResponseBase) prices.get(0)).get("node")).get("price"));
        assertEquals("43.49", usd.get("amount"));
        assertEquals(e3.USD, usd.get("currencyCode"));
        // The second variant (S / Sand) has nothing in stock.
        assertEquals(Boolean.FALSE, ((ResponseBase) ((ResponseBase) variants.get(1)).get("node")).get("availableForSale"));
        assertTrue(((String) ((ResponseBase) ((ResponseBase) first.get("image"))).get("originalSrc")).startsWith("http://127.0.0.1:"));
    }

    @Test
    public void productsByIdsKeepTheirPlacesAndUnknownIdsAreNull() throws Exception {
        List<ID> ids = List.of(new ID(gid("Product", 3)), new ID(gid("Product", 999)), new ID("bm90IGFuIGlk"), new ID(gid("Product", 2)));
        StringBuilder text = new StringBuilder("{");
        w8 root = new w8(text);
        root.f(ids, node -> {
            node.c("Product");
            new g8(node.a).b("title");
            node.a.append('}');
        });
        text.append('}');

        List<p6> nodes = query(root).o();
        assertEquals(4, nodes.size());
        assertEquals("Denim Jacket", ((u7) nodes.get(0)).get("title"));
        assertNull(nodes.get(1));
        assertNull(nodes.get(2));
        assertEquals("Cotton Crew T-Shirt", ((u7) nodes.get(3)).get("title"));

        StringBuilder single = new StringBuilder("{");
        w8 one = new w8(single);
        one.e(new ID(gid("Collection", 42)), node -> {
            node.c("Collection");
            node.a.append("title}");
        });
        single.append('}');
        assertNull(query(one).n());
    }

    /** A collection page the way the category screen asks for it: first, after, reverse, sortKey. */
    static w8 collectionPage(String collectionId, String after, v7 sortKey, boolean reverse) {
        StringBuilder text = new StringBuilder("{");
        w8 root = new w8(text);
        root.b("node");
        root.a.append("(id:");
        Query.appendQuotedString(root.a, collectionId);
        root.a.append(')');
        root.a.append('{');
        q6 node = new q6(root.a);
        node.c("Collection");
        new w2(node.a).e(args -> {
            args.a("first");
            args.a.append(3);
            if (after != null) {
                args.a("after");
                Query.appendQuotedString(args.a, after);
            }
            args.a("reverse");
            args.a.append(reverse);
            args.a("sortKey");
            args.a.append(sortKey.toString());
        }, (x7 connection) -> {
            connection.b("pageInfo");
            connection.a.append('{');
            k7 pageInfo = new k7(connection.a);
            pageInfo.b("hasNextPage");
            pageInfo.b("hasPreviousPage");
            connection.a.append('}');
            connection.b("edges");
            connection.a.append('{');
            a8 edge = new a8(connection.a);
            edge.b("cursor");
            edge.d(product -> {
                product.b("title");
                product.b("priceRange");
                product.a.append("{minVariantPrice{amount,currencyCode}}");
            });
            connection.a.append('}');
        });
        node.a.append('}');
        root.a.append('}');
        text.append('}');
        return root;
    }

    static List<String> titles(w7 products) {
        List<String> titles = new ArrayList<>();
        for (z7 edge : products.m()) {
            titles.add((String) ((ResponseBase) edge.get("node")).get("title"));
        }
        return titles;
    }

    @Test
    public void aCollectionIsPagedInItsSortOrder() throws Exception {
        String men = gid("Collection", 2);
        r2 collection = (r2) query(collectionPage(men, null, v7.PRICE, true)).n();
        w7 page = collection.m();
        assertEquals(List.of("Rain Parka", "Denim Jacket", "Running Sneakers"), titles(page));
        j7 pageInfo = page.n();
        assertEquals(Boolean.TRUE, pageInfo.m());
        assertEquals(Boolean.FALSE, pageInfo.n());
        String cursor = page.m().get(page.m().size() - 1).m();

        w7 next = ((r2) query(collectionPage(men, cursor, v7.PRICE, true)).n()).m();
        assertEquals(List.of("Chino Trousers", "Linen Summer Shirt", "Leather Belt"), titles(next));
        assertEquals(Boolean.TRUE, next.n().m());
        assertEquals(Boolean.TRUE, next.n().n());

        String last = next.m().get(2).m();
        w7 end = ((r2) query(collectionPage(men, last, v7.PRICE, true)).n()).m();
        assertEquals(List.of("Cotton Crew T-Shirt"), titles(end));
        assertEquals(Boolean.FALSE, end.n().m());

        // The collection's own order (best selling here).
        w7 byDefault = ((r2) query(collectionPage(men, null, v7.COLLECTION_DEFAULT, false)).n()).m();
        assertEquals(List.of("Cotton Crew T-Shirt", "Running Sneakers", "Leather Belt"), titles(byDefault));
    }

    /** products(first, query, sortKey, reverse, after) the way search writes it. */
    static w8 search(String words, String after) {
        StringBuilder text = new StringBuilder("{");
        w8 root = new w8(text);
        root.g(args -> {
            args.a("first");
            args.a.append(2);
            args.a("query");
            Query.appendQuotedString(args.a, words);
            args.a("sortKey");
            args.a.append(i8.RELEVANCE.toString());
            args.a("reverse");
            args.a.append(false);
            if (after != null) {
                args.a("after");
                Query.appendQuotedString(args.a, after);
            }
        }, connection -> {
            connection.b("pageInfo");
            connection.a.append("{hasPreviousPage,hasNextPage}");
            connection.b("edges");
            connection.a.append('{');
            a8 edge = new a8(connection.a);
            edge.b("cursor");
            edge.d(product -> product.b("title"));
            connection.a.append('}');
        });
        text.append('}');
        return root;
    }

    @Test
    public void aSearchForAWordOfATitleFindsThatProduct() throws Exception {
        w7 found = (w7) query(search("sneakers", null)).c("products");
        assertEquals(List.of("Running Sneakers"), titles(found));
        assertEquals(Boolean.FALSE, found.n().m());

        w7 summer = (w7) query(search("summer", null)).c("products");
        assertEquals(List.of("Linen Summer Shirt", "Canvas Tote Bag"), titles(summer));
        assertEquals(Boolean.TRUE, summer.n().m());
        w7 more = (w7) query(search("summer", summer.m().get(1).m())).c("products");
        assertEquals(List.of("Sunglasses Classic"), titles(more));

        assertTrue(((w7) query(search("nothing-like-this", null)).c("products")).m().isEmpty());
    }

    @Test
    public void recommendationsAreProductsAndAnUnknownProductHasNone() throws Exception {
        StringBuilder text = new StringBuilder("{");
        w8 root = new w8(text);
        root.b("productRecommendations");
        root.a.append("(productId:");
        Query.appendQuotedString(root.a, gid("Product", 1));
        root.a.append(')');
        root.a.append('{');
        productFields(e3.GBP).a(new g8(root.a));
        root.a.append('}');
        text.append('}');

        List<?> recommendations = (List<?>) query(root).c("productRecommendations");
        List<String> titles = new ArrayList<>();
        for (Object product : recommendations) {
            titles.add((String) ((u7) product).get("title"));
            assertFalse(((u7) product).m().isEmpty());
        }
        assertEquals(List.of("Cotton Crew T-Shirt", "Chino Trousers", "Sunglasses Classic", "Canvas Tote Bag"), titles);

        StringBuilder unknown = new StringBuilder("{");
        w8 other = new w8(unknown);
        other.b("productRecommendations");
        other.a.append("(productId:");
        Query.appendQuotedString(other.a, gid("Product", 999));
        other.a.append("){title}");
        unknown.append('}');
        assertNull(query(other).c("productRecommendations"));
    }

    @Test
    public void aWrongTokenOrABadQueryIsNotData() throws Exception {
        StringBuilder text = new StringBuilder("{");
        w8 root = new w8(text);
        root.b("shop");
        root.a.append("{name}");
        text.append('}');
        c_2 refused = await(new GraphClient(server.getUrl(), "wrong").c(root));
        assertTrue(refused instanceof c_2.a_2);
        assertTrue(((c_2.a_2) refused).a.getMessage().contains("401"));

        StringBuilder bad = new StringBuilder("{");
        w8 wrong = new w8(bad);
        wrong.b("noSuchField");
        bad.append('}');
        c_2 answer = await(client.c(wrong));
        assertTrue(answer instanceof c_2.b_2);
        assertTrue(((c_2.b_2) answer).a.a);
    }

    // ---- the checkout ----

    @SuppressWarnings("unchecked")
    static Map<String, Object> at(Map<String, Object> map, String... path) {
        Object value = map;
        for (String key : path) {
            value = ((Map<String, Object>) value).get(key);
        }
        return (Map<String, Object>) value;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCheckoutIsComputedFromTheCatalogue() throws Exception {
        String fields = "{id,webUrl,currencyCode,lineItemsSubtotalPrice{amount},subtotalPriceV2{amount},totalTaxV2{amount},"
                + "totalPriceV2{amount,currencyCode},shippingLine{handle,title,priceV2{amount}},"
                + "availableShippingRates{ready,shippingRates{handle,title,priceV2{amount,currencyCode}}},"
                + "lineItems(first:250){edges{node{title,quantity,variant{id}}}}}";
        Map<String, Object> created = server.execute("mutation{checkoutCreate(input:{lineItems:[{variantId:\"" + gid("ProductVariant", 1)
                + "\",quantity:2},{variantId:\"" + gid("ProductVariant", 9) + "\",quantity:1}]}){checkout" + fields
                + ",checkoutUserErrors{code,field,message}}}", null, null);
        assertNull(created.get("errors"));
        Map<String, Object> checkout = at(created, "data", "checkoutCreate", "checkout");
        // 2 x 39.90 + 14.90 = 94.70, taxes 19 %.
        assertEquals("94.70", at(checkout, "lineItemsSubtotalPrice").get("amount"));
        assertEquals("94.70", at(checkout, "subtotalPriceV2").get("amount"));
        assertEquals("17.99", at(checkout, "totalTaxV2").get("amount"));
        assertEquals("112.69", at(checkout, "totalPriceV2").get("amount"));
        assertEquals(Boolean.FALSE, at(checkout, "availableShippingRates").get("ready"));
        String id = (String) checkout.get("id");

        Map<String, Object> addressed = server.execute("mutation{checkoutShippingAddressUpdateV2(checkoutId:\"" + id
                + "\",shippingAddress:{firstName:\"Mia\",address1:\"Hauptstrasse 5\",city:\"Berlin\",country:\"Germany\",zip:\"10115\"})"
                + "{checkout" + fields + ",checkoutUserErrors{message}}}", null, null);
        List<Object> rates = (List<Object>) at(addressed, "data", "checkoutShippingAddressUpdateV2", "checkout", "availableShippingRates").get("shippingRates");
        assertEquals(2, rates.size());

        Map<String, Object> shipped = server.execute("mutation{checkoutShippingLineUpdate(checkoutId:\"" + id
                + "\",shippingRateHandle:\"standard\"){checkout" + fields + ",checkoutUserErrors{message}}}", null, null);
        checkout = at(shipped, "data", "checkoutShippingLineUpdate", "checkout");
        assertEquals("Standard", at(checkout, "shippingLine").get("title"));
        // (94.70 + 4.90) x 1.19 = 118.52
        assertEquals("18.92", at(checkout, "totalTaxV2").get("amount"));
        assertEquals("118.52", at(checkout, "totalPriceV2").get("amount"));

        Map<String, Object> discounted = server.execute("mutation{checkoutDiscountCodeApplyV2(checkoutId:\"" + id
                + "\",discountCode:\"WELCOME10\"){checkout" + fields + ",checkoutUserErrors{message}}}", null, null);
        assertEquals("85.23", at(discounted, "data", "checkoutDiscountCodeApplyV2", "checkout", "subtotalPriceV2").get("amount"));
        Map<String, Object> badCode = server.execute("mutation{checkoutDiscountCodeApplyV2(checkoutId:\"" + id
                + "\",discountCode:\"NOPE\"){checkoutUserErrors{code}}}", null, null);
        assertEquals("DISCOUNT_NOT_FOUND",
                ((Map<String, Object>) ((List<Object>) at(badCode, "data", "checkoutDiscountCodeApplyV2").get("checkoutUserErrors")).get(0)).get("code"));

        Map<String, Object> tooMany = server.execute("mutation{checkoutCreate(input:{lineItems:[{variantId:\"" + gid("ProductVariant", 2)
                + "\",quantity:1}]}){checkout{id},checkoutUserErrors{code}}}", null, null);
        assertNull(at(tooMany, "data", "checkoutCreate").get("checkout"));

        // The checkout is read back as a node, the way the app refreshes it.
        StringBuilder text = new StringBuilder("{");
        w8 root = new w8(text);
        root.e(new ID(id), node -> {
            node.c("Checkout");
            node.a.append("id,currencyCode,subtotalPriceV2{amount,currencyCode},totalPriceV2{amount,currencyCode},"
                    + "totalTaxV2{amount,currencyCode},shippingLine{handle,title},lineItems(first:250){edges{node{id,title,quantity,"
                    + "variant{id,priceV2{amount,currencyCode}}}}}");
            node.a.append('}');
        });
        text.append('}');
        k0 read = (k0) query(root).n();
        assertEquals(e3.EUR, read.o());
        assertEquals("85.23", read.x().m());
        assertEquals("Standard", read.w().o());
        assertEquals(2, read.q().m().size());
        assertEquals(Integer.valueOf(2), ((b.v.a.u1) read.q().m().get(0).c("node")).m());
        assertEquals("39.90", ((b.v.a.u1) read.q().m().get(0).c("node")).o().q().m());
        assertEquals(Double.parseDouble(read.y().m()),
                Double.parseDouble(read.x().m()) + 4.90 + Double.parseDouble(read.z().m()), 0.001);
    }

    static HttpURLConnection open(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        if (form != null) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        return connection;
    }

    static String body(HttpURLConnection connection) throws Exception {
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void theWebCheckoutHasTheStepsAndElementsThatTheAppScriptsUse() throws Exception {
        Map<String, Object> created = server.execute("mutation{checkoutCreate(input:{lineItems:[{variantId:\"" + gid("ProductVariant", 9)
                + "\",quantity:1}]}){checkout{id,webUrl}}}", null, null);
        String webUrl = (String) at(created, "data", "checkoutCreate", "checkout").get("webUrl");
        String base = webUrl.substring(0, webUrl.indexOf("/checkouts/"));

        HttpURLConnection start = open(webUrl, null);
        assertEquals(302, start.getResponseCode());
        String contact = base + start.getHeaderField("Location");
        assertTrue(contact.contains("step=contact_information"));
        String page = body(open(contact, null));
        assertTrue(page.contains("id=\"checkout_id_delivery-pickup\""));
        assertTrue(page.contains("name=\"checkout[pick_up_in_store][handle]\" value=\"store-berlin\""));
        assertTrue(page.contains("id=\"continue_button\""));

        HttpURLConnection shipping = open(webUrl, "step=contact_information&checkout%5Bemail%5D=mia%40example.com&checkout%5Bid%5D=delivery-shipping"
                + "&checkout%5Bshipping_address%5D%5Baddress1%5D=Hauptstrasse+5&checkout%5Bshipping_address%5D%5Bcity%5D=Berlin"
                + "&checkout%5Bshipping_address%5D%5Bcountry%5D=Germany");
        assertEquals(302, shipping.getResponseCode());
        String shippingUrl = base + shipping.getHeaderField("Location");
        assertTrue(shippingUrl.contains("step=shipping_method"));
        assertTrue(body(open(shippingUrl, null)).contains("name=\"checkout[shipping_rate][id]\" value=\"express\""));

        HttpURLConnection payment = open(webUrl, "step=shipping_method&checkout%5Bshipping_rate%5D%5Bid%5D=express");
        String paymentUrl = base + payment.getHeaderField("Location");
        assertTrue(paymentUrl.contains("step=payment_method"));
        String paymentPage = body(open(paymentUrl, null));
        assertTrue(paymentPage.contains("id=\"continue_button\""));
        // 14.90 + 9.90 express, taxes 19 %: 29.51
        assertTrue(paymentPage, paymentPage.contains("29.51 EUR"));

        HttpURLConnection done = open(webUrl, "step=payment_method");
        assertTrue(done.getHeaderField("Location").endsWith("/thank_you"));
        String id = (String) at(created, "data", "checkoutCreate", "checkout").get("id");
        Map<String, Object> completed = server.execute("{node(id:\"" + id + "\"){... on Checkout{completedAt,email,shippingLine{title}}}}", null, null);
        assertNotNull(at(completed, "data", "node").get("completedAt"));
        assertEquals("mia@example.com", at(completed, "data", "node").get("email"));

        // Pickup: the app's script clicks #checkout_id_delivery-pickup, a location, and #continue_button.
        Map<String, Object> second = server.execute("mutation{checkoutCreate(input:{lineItems:[{variantId:\"" + gid("ProductVariant", 9)
                + "\",quantity:1}]}){checkout{id,webUrl}}}", null, null);
        String secondUrl = (String) at(second, "data", "checkoutCreate", "checkout").get("webUrl");
        HttpURLConnection pickup = open(secondUrl, "step=contact_information&checkout%5Bid%5D=delivery-pickup"
                + "&checkout%5Bpick_up_in_store%5D%5Bhandle%5D=store-berlin");
        assertTrue(pickup.getHeaderField("Location").contains("step=payment_method"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCustomerSignsInAndReadsOrders() throws Exception {
        Map<String, Object> wrong = server.execute("mutation{customerAccessTokenCreate(input:{email:\"mia@example.com\",password:\"x\"})"
                + "{customerAccessToken{accessToken},customerUserErrors{code}}}", null, null);
        assertNull(at(wrong, "data", "customerAccessTokenCreate").get("customerAccessToken"));
        Map<String, Object> signedIn = server.execute("mutation{customerAccessTokenCreate(input:{email:\"mia@example.com\",password:\"secret123\"})"
                + "{customerAccessToken{accessToken,expiresAt},customerUserErrors{code}}}", null, null);
        String token = (String) at(signedIn, "data", "customerAccessTokenCreate", "customerAccessToken").get("accessToken");
        Map<String, Object> customer = server.execute("query($t:String!){customer(customerAccessToken:$t){id,email,displayName,"
                + "defaultAddress{formattedArea},orders(first:10,sortKey:PROCESSED_AT,reverse:true){edges{node{name,totalPriceV2{amount},"
                + "lineItems(first:5){edges{node{title,quantity}}}}}}}}", Collections.singletonMap("t", token), null);
        Map<String, Object> read = at(customer, "data", "customer");
        assertEquals("Mia Schmidt", read.get("displayName"));
        assertEquals("Berlin, Berlin, Germany", at(read, "defaultAddress").get("formattedArea"));
        List<Object> orders = (List<Object>) at(read, "orders").get("edges");
        assertEquals("#1002", at((Map<String, Object>) orders.get(0), "node").get("name"));
        // #1001: 2 x 39.90 + 16.90 (XL) + standard 4.90 = 101.60, taxes 19.30
        assertEquals("120.90", at((Map<String, Object>) orders.get(1), "node", "totalPriceV2").get("amount"));
        assertNull(at(server.execute("{customer(customerAccessToken:\"nope\"){id}}", null, null), "data").get("customer"));

        // The same orders through the client, read with the members the order screens read.
        StringBuilder text = new StringBuilder("{");
        w8 root = new w8(text);
        root.b("customer");
        root.a.append("(customerAccessToken:");
        Query.appendQuotedString(root.a, token);
        root.a.append("){orders(first:10){edges{node{id,name,lineItems(first:10){edges{node{title,quantity,"
                + "variant{id,title}}}}}}}}");
        text.append('}');
        b.v.a.u6 read2 = (b.v.a.u6) ((ResponseBase) query(root).c("customer")).get("orders");
        b.v.a.c7 line = (b.v.a.c7) read2.m().get(0).m().o().m().get(1);
        assertEquals("Cotton Crew T-Shirt", line.m().get("title"));
        assertEquals("XL", line.m().p().get("title"));
        line.m().b_4.put(line.m().e("title"), "Changed");
        assertEquals("Changed", line.m().b_4.get("title"));
    }
}
