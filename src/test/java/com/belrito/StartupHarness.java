package com.belrito;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.widget.ListView;
import android.widget.TextView;

import com.belrito.base.activity.ScanActivity;
import com.belrito.theme5.activity.Theme5MainActivity;
import com.shopify.graphql.support.ID;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Path;
import java.time.Duration;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.shop.request.AppStartupManager;
import stubs.backend.BackendServer;
import stubs.storefront.StorefrontServer;

/** Starts the stand-in servers and runs the app's start-up from its launcher, as AppStart does. */
final class StartupHarness {

    static final Path BACKEND_DATA = Paths.get("stubs/stubs/backend/backend-data.json");

    BackendServer backend;
    StorefrontServer storefront;
    ActivityController<ScanActivity> launcher;

    StartupHarness start(Path backendData) throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_PORT, backendData).start();
        storefront = new StorefrontServer(StorefrontServer.DEFAULT_PORT, Paths.get("stubs")).start();
        return this;
    }

    /** Stops the servers, then lets the calls still under way answer inside this test. */
    void stop() throws InterruptedException {
        if (backend != null) {
            backend.stop();
        }
        if (storefront != null) {
            storefront.stop();
        }
        pump(1500);
    }

    /** Launches ScanActivity and pumps the main looper until it starts another activity (null if none in time). */
    Intent launch(long timeoutMs) throws InterruptedException {
        launcher = Robolectric.buildActivity(ScanActivity.class).setup();
        return awaitStartedActivity(timeoutMs);
    }

    /** Starts the servers and the app, and opens the main screen that start-up starts; then pumps for pumpMs. */
    Theme5MainActivity openMain(Path backendData, long pumpMs) throws Exception {
        Intent intent = start(backendData).launch(30000);
        assertNotNull("start-up opened no screen", intent);
        Theme5MainActivity main = Robolectric.buildActivity(Theme5MainActivity.class, intent).setup().get();
        pump(pumpMs);
        return main;
    }

    /** Taps the main screen's drawer row with the title. */
    static void tapDrawerRow(Theme5MainActivity main, String title) {
        ListView drawer = main.findViewById(R.id.listview);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            View row = drawer.getAdapter().getView(i, null, drawer);
            if (title.equals(((TextView) row.findViewById(R.id.menu_item_tv)).getText().toString())) {
                drawer.performItemClick(row, i, drawer.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no drawer row " + title);
    }

    /** Stores the product as the product lists store the products that they show. */
    static void storeProduct(String productId) throws InterruptedException {
        boolean[] stored = new boolean[1];
        AppStartupManager.loadProduct(new ID(productId), loaded -> stored[0] = loaded);
        until(() -> stored[0]);
        assertTrue("product " + productId + " was not stored", stored[0]);
    }

    /** A web view's request for the address, as a tap on a link makes it. */
    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** Pumps the main looper until the condition holds (5 s at most). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            pump(50);
        }
    }

    static Intent awaitStartedActivity(long timeoutMs) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    static void pump(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
