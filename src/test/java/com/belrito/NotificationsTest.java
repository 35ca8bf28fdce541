package com.belrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;

import com.belrito.base.activity.ScanActivity;
import com.belrito.base.service.FirebaseMessageService;
import com.belrito.theme5.activity.Theme5MainActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import app.alerts.AppHelper;
import app.model.Item;
import app.model.Variant;
import app.shop.request.AppStartupManager;
import app.util.AppUtils;
import com.shopify.graphql.support.ID;
import io.realm.Realm;

/** Push devices, back-in-stock requests and an opened push, as the backend stand-in records them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private final StartupHarness harness = new StartupHarness();

    @After
    public void stopServers() throws InterruptedException {
        harness.stop();
    }

    private JsonObject device() {
        for (JsonObject device : harness.backend.getDevices()) {
            if (AppHelper.getAndroidId().equals(device.get("deviceId").getAsString())) {
                return device;
            }
        }
        return null;
    }

    @Test
    public void aStartRegistersTheDeviceAndSignOutTakesTheCustomerOffIt() throws Exception {
        // The host device's id, as a device has one (AppStart gives it the same way).
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c8e1a9b3d7c40");
        harness.openMain(StartupHarness.BACKEND_DATA, 500);
        JsonObject device = device();
        assertNotNull("the device was not registered", device);
        assertNotNull(device.get("pushToken"));

        AppHelper.saveCustomer("mia@example.com", "Mia", null, null, null);
        StartupHarness.pump(500);
        assertEquals("mia@example.com", device().get("email").getAsString());

        AppHelper.signOut();
        StartupHarness.pump(500);
        assertNull(device().get("email"));
    }

    @Test
    public void aNotifyMeRequestForASoldOutVariantReachesTheBackend() throws Exception {
        Theme5MainActivity main = harness.openMain(StartupHarness.BACKEND_DATA, 500);
        String productId = "Z2lkOi8vc2hvcGlmeS9Qcm9kdWN0LzE=";
        AppStartupManager.loadProducts(ok -> { }, new ArrayList<>(Collections.singletonList(new ID(productId))));
        StartupHarness.pump(1500);
        Item shirt = AppUtils.findProduct(Realm.getDefaultInstance(), productId);
        Variant soldOut = null;
        for (Variant variant : shirt.getVariants()) {
            if (!variant.isAvailableForSale()) {
                soldOut = variant;
            }
        }
        assertNotNull(soldOut);

        AppHelper.showNotifyMeDialog(main, soldOut, shirt, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.gift_code_et)).setText("guest@example.com");
        dialog.findViewById(R.id.gift_apply_btn).performClick();
        StartupHarness.pump(1000);

        assertEquals(1, harness.backend.getInformMeRequests().size());
        JsonObject request = harness.backend.getInformMeRequests().get(0);
        assertEquals("guest@example.com", request.get("email").getAsString());
        assertEquals(soldOut.getId(), request.get("variantId").getAsString());
    }

    @Test
    public void aPushThatOpensTheAppIsReportedByStartUp() throws Exception {
        harness.start(StartupHarness.BACKEND_DATA);
        FirebaseMessageService service = Robolectric.setupService(FirebaseMessageService.class);
        Bundle data = new Bundle();
        data.putString("notificationId", "notif-1002");
        data.putString("title", "Back in stock");
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Intent opened = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(ScanActivity.class.getName(), opened.getComponent().getClassName());

        Robolectric.buildActivity(ScanActivity.class, opened).setup();
        assertNotNull(StartupHarness.awaitStartedActivity(30000));
        StartupHarness.pump(500);
        assertTrue(harness.backend.getOpenedNotifications().contains("notif-1002"));
    }
}
