package app.cyrarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.database.DatabaseUtils;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.network.intercept.OkHttp3Interceptor;
import app.performance.PerformanceMonitor;
import app.storage.EventDatabaseHelper;
import net.jalvovia.HttpPlugin;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import protocol.model.ErrorEvent;
import stubs.cyrarix.CyraRixServer;

/** The SDK's start, session machine, packets and offline store against the SDK's stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CyraRixSessionTest {
    static final int PORT = 18093;

    CyraRixServer server;
    CyraRixSdk sdk;
    final HttpPlugin http = new HttpPlugin();

    CyraRixSdk start(String apiKey, Monitor... more) {
        Application app = RuntimeEnvironment.getApplication();
        CyraRixBuilder builder = CyraRixSdk.newBuilder(app).addMonitor(http);
        for (Monitor monitor : more) {
            builder.addMonitor(monitor);
        }
        return new CyraRixSdk(builder.monitors, app, apiKey, "http://127.0.0.1:" + PORT + "/", null, true, false, false,
                builder.properties, builder.monitorHub);
    }

    static boolean await(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
        return true;
    }

    @After
    public void stop() throws Exception {
        if (sdk != null) {
            SessionCoordinator.requestState(sdk.core.coordinator, SessionState.DISABLED);
        }
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void theSessionStartsAndConnectsItsSocket() throws Exception {
        server = new CyraRixServer(PORT, CyraRixServer.DEFAULT_DICTIONARY).start();
        sdk = start("key-connect");

        assertTrue(await(() -> sdk.core.coordinator.state.state == SessionState.SOCKET_CONNECTED, 10000));
        assertTrue(server.socketOpen());
        Map<String, Object> request = server.sessionStarts.get(0);
        assertEquals("key-connect", request.get("apiKey"));
        assertEquals("native", request.get("developmentStack"));
        assertEquals("http", ((Map<?, ?>) ((java.util.List<?>) request.get("monitors")).get(0)).get("id"));
        assertEquals(1, sdk.core.coordinator.getSessionId());
    }

    @Test
    public void anEventSentOfflineIsStoredThenSentOnConnect() throws Exception {
        sdk = start("key-offline");
        assertTrue(await(() -> sdk.core.coordinator.state.retryCount > 0, 20000));
        http.sendEvent(new ErrorEvent("sent while offline"));
        // a helper of its own: the SDK closes its database after each insert
        EventDatabaseHelper store = new EventDatabaseHelper(RuntimeEnvironment.getApplication());
        assertTrue("not stored", await(() -> DatabaseUtils.queryNumEntries(store.getReadableDatabase(), "packets") == 1, 20000));

        server = new CyraRixServer(PORT, CyraRixServer.DEFAULT_DICTIONARY).start();
        Map<String, Object> event = server.awaitEvent(e -> "error".equals(e.get("event")), 15000);

        assertNotNull("not flushed", event);
        assertEquals("sent while offline", ((Map<?, ?>) event.get("data")).get("error"));
        assertEquals(50, server.received.get(0).type);
        assertTrue(await(() -> DatabaseUtils.queryNumEntries(store.getReadableDatabase(), "packets") == 0, 2000));
    }

    @Test
    public void compressedPacketsAreDecodedToTheSameMessage() throws Exception {
        server = new CyraRixServer(PORT, CyraRixServer.DEFAULT_DICTIONARY).start();
        sdk = start("key-compress");
        assertTrue(await(() -> sdk.core.coordinator.state.state == SessionState.SOCKET_CONNECTED, 10000));
        String text = String.join(" ", Collections.nCopies(40, "a long error message"));

        http.sendEvent(new ErrorEvent(text));
        Map<String, Object> event = server.awaitEvent(e -> "error".equals(e.get("event")), 20000);

        assertNotNull(event);
        assertEquals(text, ((Map<?, ?>) event.get("data")).get("error"));
        assertEquals("http", event.get("monitorId"));
        assertEquals(1, server.received.get(server.received.size() - 1).flags);

        // an inbound request compressed with zstd and the shipped dictionary is read and answered
        int id = server.request("http.get-body", Map.of("requestUid", "none", "httpType", "response"), 2);
        Map<String, Object> answer = server.awaitAnswer(id, 20000);
        assertNotNull("no answer", answer);
        assertTrue(answer.containsKey("success"));
    }

    @Test
    public void anAppLockedAnswerDisablesTheSdk() throws Exception {
        server = new CyraRixServer(PORT, CyraRixServer.DEFAULT_DICTIONARY).start();
        server.lock("key-locked");
        sdk = start("key-locked", new PerformanceMonitor(RuntimeEnvironment.getApplication()));

        assertTrue(await(() -> server.sessionStarts.size() == 1, 20000));
        assertTrue(await(() -> sdk.core.coordinator.state.state == SessionState.DISABLED, 20000));
        Thread.sleep(500);
        assertEquals(1, server.sessionStarts.size());
        assertEquals(SessionState.DISABLED, sdk.core.coordinator.state.state);
        assertFalse(server.socketOpen());
        // the monitors stopped before any foreground (the main looper runs their stop)
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // a later foreground starts none of them: no request captured, no second sampled, nothing stored
        // (no frames: a started frame counter never lets Robolectric's looper idle)
        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(Activity.class).setup();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new OkHttp3Interceptor()).build();
        client.newCall(new Request.Builder().url(server.baseUrl()).build()).execute().close();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Thread.sleep(500);
        EventDatabaseHelper store = new EventDatabaseHelper(RuntimeEnvironment.getApplication());
        assertEquals(0, DatabaseUtils.queryNumEntries(store.getReadableDatabase(), "packets"));
    }
}
