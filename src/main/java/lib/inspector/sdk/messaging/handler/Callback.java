package lib.inspector.sdk.messaging.handler;

/**
 * Told when a message handler is done.
 */
public interface Callback {
}
