package com.cyrarix.sdk.exception.transfer;

/**
 * A packet that could not be encoded or decoded.
 */
public class ProcessingException extends Exception {
    public ProcessingException(String message) {
        super(message);
    }

    public ProcessingException(Throwable cause) {
        super(cause);
    }
}
