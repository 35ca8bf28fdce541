package app.cyrarix;

import static app.cyrarix.CyraRixSessionTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.command.BaseCommand;
import app.network.intercept.OkHttp3Interceptor;
import app.performance.PerformanceMonitor;
import com.cyrarix.sdk.monitors.commands.annotations.Argument;
import com.cyrarix.sdk.monitors.commands.annotations.Command;
import net.jalvovia.HttpPlugin;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.cyrarix.CyraRixServer;

/** The SDK's monitors (HTTP capture, crash reports, commands, performance) against its stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CyraRixMonitorsTest {
    static final byte[] LARGE = new byte[300 * 1024];

    CyraRixServer server;
    CyraRixSdk sdk;
    HttpServer web;
    final HttpPlugin http = new HttpPlugin();

    @Command(value = "add", category = "calc")
    public static class Add extends BaseCommand<Integer> {
        @Argument(isRequired = true)
        public int a;
        @Argument(isRequired = true)
        public int b;
    }

    CyraRixBuilder connect(Monitor monitor) throws Exception {
        server = new CyraRixServer(CyraRixSessionTest.PORT, CyraRixServer.DEFAULT_DICTIONARY).start();
        Application app = RuntimeEnvironment.getApplication();
        CyraRixBuilder builder = CyraRixSdk.newBuilder(app).addMonitor(monitor);
        builder.monitorHub.register(Add.class, command -> command.a + command.b);
        sdk = new CyraRixSdk(builder.monitors, app, "key-monitors", server.baseUrl(), null, true, false, false,
                builder.properties, builder.monitorHub);
        assertTrue(await(() -> sdk.core.coordinator.state.state == SessionState.SOCKET_CONNECTED, 10000));
        return builder;
    }

    String get(String path) throws Exception {
        Arrays.fill(LARGE, (byte) 'x');
        web = HttpServer.create(new InetSocketAddress("127.0.0.1", 18094), 0);
        web.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().equals("/large") ? LARGE : "hello".getBytes();
            exchange.getResponseHeaders().add("Content-Type", "text/plain");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        web.start();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new OkHttp3Interceptor()).build();
        try (Response response = client.newCall(new Request.Builder().url("http://127.0.0.1:18094" + path).build()).execute()) {
            return response.body().string();
        }
    }

    @After
    public void stop() throws Exception {
        if (sdk != null) {
            SessionCoordinator.requestState(sdk.core.coordinator, SessionState.DISABLED);
        }
        if (web != null) {
            web.stop(0);
        }
        server.stop();
    }

    @Test
    public void anOkHttp3RequestGivesRequestAndResponseEvents() throws Exception {
        connect(http);
        assertEquals("hello", get("/small"));

        Map<String, Object> request = server.awaitEvent(e -> "http-request".equals(e.get("event")), 20000);
        assertNotNull(request);
        Map<?, ?> sent = (Map<?, ?>) ((Map<?, ?>) request.get("data")).get("request");
        assertEquals("http://127.0.0.1:18094/small", sent.get("url"));
        assertEquals("GET", sent.get("method"));
        Map<String, Object> response = server.awaitEvent(e -> "http-response".equals(e.get("event")), 20000);
        assertNotNull(response);
        Map<?, ?> data = (Map<?, ?>) response.get("data");
        assertEquals("okhttp3", data.get("tracker"));
        Map<?, ?> received = (Map<?, ?>) data.get("response");
        assertEquals(sent.get("uid"), received.get("requestUid"));
        assertEquals(200, received.get("code"));
        assertArrayEquals("hello".getBytes(), (byte[]) received.get("body"));
    }

    @Test
    public void aLargeBodyIsFetchedBackWithGetBody() throws Exception {
        connect(http);
        get("/large");
        Map<String, Object> response = server.awaitEvent(e -> "http-response".equals(e.get("event")), 20000);
        assertNotNull(response);
        Map<?, ?> data = (Map<?, ?>) response.get("data");
        assertEquals(true, data.get("large_body"));
        String uid = (String) ((Map<?, ?>) data.get("response")).get("requestUid");

        int id = server.request("http.get-body", Map.of("requestUid", uid, "httpType", "response"), 0);
        Map<String, Object> answer = server.awaitAnswer(id, 20000);

        assertNotNull(answer);
        assertEquals(true, answer.get("success"));
        assertArrayEquals(LARGE, (byte[]) ((Map<?, ?>) answer.get("data")).get("bytes"));
    }

    @Test
    public void anUncaughtExceptionIsReportedAndThePreviousHandlerStillRuns() throws Exception {
        AtomicReference<Throwable> previous = new AtomicReference<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> previous.set(error));
        connect(http);

        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        crashing.join();

        assertEquals("boom", previous.get().getMessage());
        assertEquals(1, server.crashReports.size());
        Map<String, Object> report = server.crashReports.get(0);
        assertEquals("boom", report.get("message"));
        assertEquals("fatal", report.get("level"));
        Map<?, ?> app = (Map<?, ?>) ((Map<?, ?>) report.get("contexts")).get("app");
        assertEquals(1, app.get("Session ID"));
        assertEquals("SOCKET_CONNECTED", app.get("SDK state"));
    }

    @Test
    public void aRegisteredCommandRunsWhenTheServerAsks() throws Exception {
        connect(http);

        int id = server.request("commands.run", Map.of("command", "calc.add", "arguments", Map.of("a", 2, "b", 3)), 0);
        Map<String, Object> answer = server.awaitAnswer(id, 20000);

        assertNotNull(answer);
        assertEquals(true, answer.get("success"));
        assertEquals(5, answer.get("data"));
        int unknown = server.request("commands.run", Map.of("command", "calc.none"), 0);
        assertEquals(false, server.awaitAnswer(unknown, 20000).get("success"));
    }

    @Test
    public void aSecondInTheForegroundGivesAPerformanceEvent() throws Exception {
        connect(new PerformanceMonitor(RuntimeEnvironment.getApplication()));
        // no frames: under Robolectric a frame callback that posts the next one never lets the looper idle
        ShadowChoreographer.setPaused(true);

        Robolectric.buildActivity(Activity.class).setup();
        Map<String, Object> event = null;
        for (long end = System.currentTimeMillis() + 20000; event == null && System.currentTimeMillis() < end; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            event = server.awaitEvent(e -> "performance".equals(e.get("event")), 50);
        }

        assertNotNull(event);
        assertEquals("performance", event.get("monitorId"));
        Map<?, ?> data = (Map<?, ?>) event.get("data");
        assertTrue(data.containsKey("fps"));
        assertTrue(data.containsKey("network"));
    }
}
