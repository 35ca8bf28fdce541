package lib.inspector.sdk.messaging.handler;

/**
 * Handles an inbound message that has no answer.
 */
public interface MessageHandler {
    void handle(int messageId, Object data, Callback callback);
}
