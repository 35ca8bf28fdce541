package com.cyrarix.sdk.exception.compression;

import java.io.IOException;

/**
 * Source of the compression dictionary.
 */
public interface Compression {

    /**
     * The dictionary could not be read; unchecked, so loaders declare no throws.
     */
    class CompressionException extends RuntimeException {
        public CompressionException(IOException cause) {
            super(cause);
        }
    }
}
