package app.cyrarix;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.jalvovia.HttpPlugin;
import protocol.model.ErrorEvent;
import stubs.cyrarix.CyraRixServer;

/**
 * The README's example: starts the SDK's stand-in server, starts the SDK in the application (as a
 * host app would, with the stand-in's address), sends an event and prints what the stand-in
 * received. Run: mvn -q -B test -Dtest=SdkExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    @Test
    public void run() throws Exception {
        CyraRixServer server = new CyraRixServer(Integer.getInteger("cyrarix.port", 18092), CyraRixServer.DEFAULT_DICTIONARY).start();
        Application app = RuntimeEnvironment.getApplication();

        HttpPlugin http = new HttpPlugin();
        CyraRixBuilder builder = CyraRixSdk.newBuilder(app).addMonitor(http);
        CyraRixSdk sdk = new CyraRixSdk(builder.monitors, app, "example-api-key", server.baseUrl(), null, true, false,
                false, builder.properties, builder.monitorHub);
        while (sdk.core.coordinator.state.state != SessionState.SOCKET_CONNECTED) {
            Thread.sleep(20);
        }
        System.out.println("SDK session " + sdk.core.coordinator.getSessionId() + ": " + sdk.core.coordinator.state.state);

        http.sendEvent(new ErrorEvent("hello from the example"));
        server.awaitEvent(event -> "error".equals(event.get("event")), 5000);

        System.out.println("The stand-in received:");
        System.out.println("  session start: " + server.sessionStarts);
        for (CyraRixServer.Received packet : server.received) {
            System.out.println("  " + packet);
        }
        SessionCoordinator.requestState(sdk.core.coordinator, SessionState.DISABLED);
        server.stop();
    }
}
