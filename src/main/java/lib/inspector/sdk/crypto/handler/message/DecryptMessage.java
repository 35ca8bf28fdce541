package lib.inspector.sdk.crypto.handler.message;

/**
 * Text to decrypt.
 */
public class DecryptMessage {
    public String text;
}
