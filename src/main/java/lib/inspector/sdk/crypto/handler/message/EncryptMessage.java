package lib.inspector.sdk.crypto.handler.message;

/**
 * Data to encrypt, answered with a Result.
 */
public class EncryptMessage {
    public byte[] data;
    public String text;

    public static class Result {
        public final byte[] data;

        public Result(byte[] data) {
            this.data = data;
        }
    }
}
