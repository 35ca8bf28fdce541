package crypto.handler;

import androidx.annotation.Nullable;

import crypto.EncryptionKey;

/**
 * Creates instance of {@link EncryptionKey}.
 */
public interface KeyFactory {

    /**
     * Create instance of the secret key.
     *
     * @param hashKey may be null
     */
    EncryptionKey createKey(@Nullable String hashKey);
}
