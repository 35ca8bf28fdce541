package app.cyrarix;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import app.network.intercept.OkHttp2Interceptor;
import app.network.intercept.OkHttp3Interceptor;
import app.performance.PerformanceMonitor;
import net.jalvovia.HttpPlugin;
import protocol.model.ErrorEvent;
import stubs.cyrarix.CyraRixServer;

/**
 * The README's example: starts the SDK's stand-in server, starts the SDK in the application (as a
 * host app would, with the stand-in's address) with the HTTP and performance monitors, sends an
 * event, makes a request through an OkHttp 3 and an OkHttp 2 client with the SDK's interceptors,
 * brings an activity to the foreground for a second, lets a thread crash, and prints what the
 * stand-in received and decoded. Run: mvn -q -B test -Dtest=SdkExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    @Test
    public void run() throws Exception {
        CyraRixServer server = new CyraRixServer(Integer.getInteger("cyrarix.port", 18092), CyraRixServer.DEFAULT_DICTIONARY).start();
        Application app = RuntimeEnvironment.getApplication();

        HttpPlugin http = new HttpPlugin();
        CyraRixBuilder builder = CyraRixSdk.newBuilder(app).addMonitor(http).addMonitor(new PerformanceMonitor(app));
        CyraRixSdk sdk = new CyraRixSdk(builder.monitors, app, "example-api-key", server.baseUrl(), null, true, false,
                false, builder.properties, builder.monitorHub);
        while (sdk.core.coordinator.state.state != SessionState.SOCKET_CONNECTED) {
            Thread.sleep(20);
        }
        System.out.println("SDK session " + sdk.core.coordinator.getSessionId() + ": " + sdk.core.coordinator.state.state);

        http.sendEvent(new ErrorEvent("hello from the example"));
        // the stand-in's own address answers 404 to both clients
        new okhttp3.OkHttpClient.Builder().addInterceptor(new OkHttp3Interceptor()).build()
                .newCall(new okhttp3.Request.Builder().url(server.baseUrl() + "okhttp3").build()).execute().close();
        com.squareup.okhttp.OkHttpClient okHttp2 = new com.squareup.okhttp.OkHttpClient();
        okHttp2.interceptors().add(new OkHttp2Interceptor());
        okHttp2.newCall(new com.squareup.okhttp.Request.Builder().url(server.baseUrl() + "okhttp2").build()).execute().body().close();
        // under Robolectric frames are switched off: the FPS counter would ask for frames without end
        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(Activity.class).setup();
        Thread.sleep(1500);
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash from the example");
        });
        crashing.start();
        crashing.join();
        server.awaitEvent(event -> "performance".equals(event.get("event")), 5000);

        System.out.println("The stand-in received:");
        System.out.println("  session start: " + server.sessionStarts);
        for (CyraRixServer.Received packet : server.received) {
            System.out.println("  " + packet);
        }
        System.out.println("  crash reports: " + server.crashReports);
        SessionCoordinator.requestState(sdk.core.coordinator, SessionState.DISABLED);
        server.stop();
    }
}
