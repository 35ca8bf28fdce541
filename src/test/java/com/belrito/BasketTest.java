package com.belrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import app.alerts.AppHelper;
import app.model.Variant;
import app.util.AppUtils;

import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.activity.CommonWebCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.theme5.activity.Theme5MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** The basket and the checkout, from the app's start, with the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class BasketTest {

    private final StartupHarness harness = new StartupHarness();
    private BelritoApplication app;
    private Variant shirt;
    private Variant tee;

    @Before
    public void startUp() throws Exception {
        assertNotNull("start-up opened no screen", harness.start(StartupHarness.BACKEND_DATA).launch(30000));
        app = BelritoApplication.instance;
        // Two products stored as the product screen stores them, then one of each put into the cart.
        shirt = storedVariant(1);
        tee = storedVariant(2);
        app.putCartItem(shirt.getId(), 1);
        app.putCartItem(tee.getId(), 2);
    }

    @After
    public void stopServers() throws InterruptedException {
        harness.stop();
    }

    @Test
    public void theSubtotalFollowsQuantityChangesAndRemovals() throws Exception {
        CommonBasketActivity basket = Robolectric.buildActivity(CommonBasketActivity.class).setup().get();
        assertEquals(2, basket.basketRecyclerView.getAdapter().getItemCount());
        assertSubtotal(basket, 39.90 + 2 * 14.90);

        basket.basketRecyclerView.measure(0, 0);
        basket.basketRecyclerView.layout(0, 0, 1080, 1920);
        basket.basketRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.basketItemQuantityTv).performClick();
        Dialog amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.dialogEt)).setText("3");
        amount.findViewById(R.id.dialogApplyBtn).performClick();
        StartupHarness.pump(100);
        assertEquals(Integer.valueOf(3), app.getCart().get(shirt.getId()));
        assertSubtotal(basket, 3 * 39.90 + 2 * 14.90);

        basket.basketRecyclerView.layout(0, 0, 1080, 1920);
        basket.basketRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.basketItemRemoveBtn).performClick();
        StartupHarness.pump(100);
        assertEquals(1, app.getCart().size());
        assertEquals(1, basket.basketRecyclerView.getAdapter().getItemCount());
        assertSubtotal(basket, 3 * 39.90);
    }

    @Test
    public void theCheckoutCreatedFromTheBasketHoldsItsLinesAndTotal() throws Exception {
        checkoutFromBasket();

        JsonObject onServer = JsonParser.parseString(app.getGraphClient().post("{node(id:" + AppUtils.quote(app.checkout.getId().toString())
                + "){...on Checkout{subtotalPriceV2{amount} totalPriceV2{amount} lineItems(first:10){edges{node{quantity variant{id}}}}}}}"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("node");
        assertEquals("{\"quantity\":1,\"variant\":{\"id\":\"" + shirt.getId() + "\"}}",
                onServer.getAsJsonObject("lineItems").getAsJsonArray("edges").get(0).getAsJsonObject().get("node").toString());
        assertEquals("{\"quantity\":2,\"variant\":{\"id\":\"" + tee.getId() + "\"}}",
                onServer.getAsJsonObject("lineItems").getAsJsonArray("edges").get(1).getAsJsonObject().get("node").toString());
        assertEquals(39.90 + 2 * 14.90, onServer.getAsJsonObject("subtotalPriceV2").get("amount").getAsDouble(), 0.001);
        // The checkout read back with the CheckoutFragment fields has the stand-in's total.
        assertEquals(onServer.getAsJsonObject("totalPriceV2").get("amount").getAsString(), app.checkout.y().m());
    }

    @Test
    public void aCompletedOrderShowsTheSuccessDialogClearsTheCartAndOpensTheMainScreen() throws Exception {
        checkoutFromBasket();
        CommonWebCheckoutActivity web = Robolectric.buildActivity(CommonWebCheckoutActivity.class).setup().get();
        // The customer goes through the stand-in's pages (store pickup, then the payment step places the order).
        String webUrl = (String) app.checkout.get("webUrl");
        post(webUrl, "step=contact_information&checkout%5Bemail%5D=ann%40example.com&checkout%5Bid%5D=delivery-pickup"
                + "&checkout%5Bpick_up_in_store%5D%5Bhandle%5D=store-berlin");
        String thankYou = post(webUrl, "step=payment_method");
        assertTrue(thankYou, thankYou.endsWith("/thank_you"));

        // The WebView would start the thank-you page; the client asks whether the order is placed.
        web.cartWebViewClient.onPageStarted(web.webView, new URL(new URL(webUrl), thankYou).toString(), null);
        StartupHarness.pump(1500);
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        assertTrue(StartupTest.hasText(success.getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(R.string.checkout_alert_message_order_succes)));

        success.findViewById(R.id.posButton).performClick();
        Intent next = StartupHarness.awaitStartedActivity(3000);
        assertEquals(Theme5MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(app.getCart().isEmpty());
        assertEquals(null, app.checkout);
    }

    @Test
    public void anAddressSavedInTheShippingStepShowsOnTheCheckout() throws Exception {
        CommonCheckoutActivity checkout = Robolectric.buildActivity(CommonCheckoutActivity.class, checkoutFromBasket()).setup().get();
        CommonShippingFragment shipping = openShipping(checkout);
        String[] fields = {"Ann", "Lee", "Torstraße 1", "Berlin", "10119", "Germany"};
        int[] ids = {R.id.firstNameEt, R.id.lastNameEt, R.id.address1Et, R.id.cityEt, R.id.zipEt, R.id.countryEt};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) shipping.getView().findViewById(ids[i])).setText(fields[i]);
        }
        shipping.saveButton.performClick();
        StartupHarness.until(() -> checkout.deliveryTv.getText().toString().contains("Torstraße 1"));
        assertEquals(checkout.getString(R.string.checkout_delivery) + ": Torstraße 1, Berlin", checkout.deliveryTv.getText().toString());
        assertEquals(0, checkout.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void theShippingStepListsTheBackendsPickupLocationsAndSavesTheFirst() throws Exception {
        CommonCheckoutActivity checkout = Robolectric.buildActivity(CommonCheckoutActivity.class, checkoutFromBasket()).setup().get();
        CommonShippingFragment shipping = openShipping(checkout);
        StartupHarness.until(() -> shipping.pickupRecyclerView.getAdapter().getItemCount() > 0);
        assertEquals(2, shipping.pickupRecyclerView.getAdapter().getItemCount());
        assertEquals("store-berlin", AppHelper.getPickUpHandle());
        assertEquals(checkout.getString(R.string.checkout_select_pickup), shipping.infoTextView.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Presses checkout in the basket; the checkout screen opens on the created checkout: gives its intent. */
    private Intent checkoutFromBasket() throws Exception {
        CommonBasketActivity basket = Robolectric.buildActivity(CommonBasketActivity.class).setup().get();
        basket.checkoutButton.performClick();
        Intent next = StartupHarness.awaitStartedActivity(10000);
        assertNotNull("the checkout screen did not open", next);
        assertEquals(CommonCheckoutActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(app.checkout);
        return next;
    }

    /** Presses the checkout screen's shipping button: gives the shipping step it opens. */
    private static CommonShippingFragment openShipping(CommonCheckoutActivity checkout) throws InterruptedException {
        checkout.findViewById(R.id.shippingBtn).performClick();
        StartupHarness.pump(200);
        return (CommonShippingFragment) checkout.getSupportFragmentManager().findFragmentById(R.id.checkoutContainer);
    }

    private void assertSubtotal(CommonBasketActivity basket, double expected) {
        assertEquals(basket.getString(R.string.basket_subtotal) + ": " + AppHelper.formatCurrency(expected, app.getCurrencyCode()),
                basket.subtotalTv.getText().toString());
    }

    /** Stores product n as the product screen does, and gives its first variant. */
    private Variant storedVariant(int n) throws Exception {
        String id = Base64.getEncoder().encodeToString(("gid://shopify/Product/" + n).getBytes(StandardCharsets.UTF_8));
        StartupHarness.storeProduct(id);
        return AppUtils.findProduct(Realm.getDefaultInstance(), id).getVariants().get(0);
    }

    /** Posts a form of the web checkout; gives the address it leads to. */
    private static String post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        connection.getResponseCode();
        return connection.getHeaderField("Location");
    }
}
