package lib.inspector.sdk.crypto.handler.message;

/**
 * A key sent by a client.
 */
public class KeyMessage {
}
