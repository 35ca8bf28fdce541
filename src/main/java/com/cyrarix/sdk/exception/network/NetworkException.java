package com.cyrarix.sdk.exception.network;

/**
 * A session start that failed on the way to the server or in its answer.
 */
public class NetworkException extends Exception {
    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
