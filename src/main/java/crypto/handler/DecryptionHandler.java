/*
 * Handles a decrypt message by completing the session callback it is given.
 */
package crypto.handler;

import crypto.EncryptionKey;
import lib.inspector.sdk.crypto.handler.message.DecryptMessage;
import lib.inspector.sdk.messaging.handler.Callback;
import lib.inspector.sdk.messaging.handler.MessageHandler;
import lib.inspector.sdk.messaging.handler.SessionClient.Exchange.SessionCallback;

/**
 * Handles {@link DecryptMessage} by completing the session callback.
 *
 * @see EncryptionHandler
 */
public final class DecryptionHandler implements MessageHandler {

    public final EncryptionKey key;

    public DecryptionHandler(EncryptionKey key) {
        this.key = key;
    }

    @Override
    public void handle(int messageId, Object data, Callback callback) {
        // Both casts require a DecryptMessage and a SessionCallback; any other type throws
        // ClassCastException and the callback is not completed.
        DecryptMessage message = (DecryptMessage) data;
        message.text.getBytes();
        ((SessionCallback) callback).complete();
    }
}
