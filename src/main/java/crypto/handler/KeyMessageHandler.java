/*
 * Message handler constructed with an EncryptionKey; handling only casts the data to KeyMessage
 * and never invokes the callback.
 */
package crypto.handler;

import crypto.EncryptionKey;
import lib.inspector.sdk.crypto.handler.message.KeyMessage;
import lib.inspector.sdk.messaging.handler.Callback;
import lib.inspector.sdk.messaging.handler.MessageHandler;

/**
 * Handles {@link KeyMessage}.
 */
public final class KeyMessageHandler implements MessageHandler {

    public final EncryptionKey key;

    public KeyMessageHandler(EncryptionKey key) {
        this.key = key;
    }

    @Override
    public void handle(int messageId, Object data, Callback callback) {
        // Data of any other type throws ClassCastException here.
        KeyMessage request = (KeyMessage) data;
    }
}
