package com.cyrarix.sdk.exception.network;

/**
 * The server answered with a 5xx status.
 */
public class BadGatewayException extends NetworkException {
    public BadGatewayException() {
        super("Bad gateway", null);
    }
}
