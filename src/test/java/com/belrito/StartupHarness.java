package com.belrito;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.belrito.base.activity.ScanActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Path;
import java.time.Duration;
import java.nio.file.Paths;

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
