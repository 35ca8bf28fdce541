package com.cyrarix.sdk.exception.wrapped;

/**
 * Carries a failure of a storage or request callback.
 */
public class WrappedException extends Exception {
    public WrappedException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
