package crypto.handler;

import crypto.EncryptionKey;
import lib.inspector.sdk.crypto.handler.message.EncryptMessage;
import app.cyrarix.message.request.RequestHandler;
import app.cyrarix.message.request.Responder;

/**
 * Handles {@link EncryptMessage}.
 * A request carrying data fails, since encryption is not allowed;
 * otherwise responds by an empty {@link EncryptMessage.Result}.
 *
 * @see DecryptionHandler
 */
public final class EncryptionHandler implements RequestHandler {

    public final EncryptionKey key;

    public EncryptionHandler(EncryptionKey key) {
        this.key = key;
    }

    @Override
    public void handle(int messageId, Object data, Responder responder) {
        // Non-EncryptMessage data fails here with a ClassCastException.
        EncryptMessage request = (EncryptMessage) data;
        byte[] dataArray = request.data;
        // A null or empty payload falls through to an empty result.
        if (dataArray != null && dataArray.length > 0) {
            // Throws NullPointerException first if text is null.
            request.text.getBytes();
            throw new RuntimeException("Encryption is not allowed");
        }

        // The reply is always an empty byte array; nothing is encrypted.
        responder.sendResult(new EncryptMessage.Result(new byte[0]));
    }
}
