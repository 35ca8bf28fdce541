package com.cyrarix.sdk.exception.network;

import app.session.ErrorResponse;

/**
 * The server refused the session with an error code (a 4xx or a 2xx other than 200).
 */
public class ServiceException extends NetworkException {
    public final ErrorResponse.ErrorCode errorCode;

    public ServiceException(ErrorResponse.ErrorCode errorCode, int statusCode) {
        super("Service error " + errorCode + " (HTTP " + statusCode + ")", null);
        this.errorCode = errorCode;
    }
}
