package lib.inspector.sdk.messaging.handler;

/**
 * The session side of a message exchange.
 */
public interface SessionClient {
    interface Exchange {
        interface SessionCallback extends Callback {
            void complete();
        }
    }
}
