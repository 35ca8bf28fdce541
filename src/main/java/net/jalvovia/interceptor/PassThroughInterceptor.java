/*
 * Identity interceptor: both filters return their argument as is, so null stays null and nothing
 * is replaced or dropped.
 */
package net.jalvovia.interceptor;

import net.jalvovia.HttpRequest;
import net.jalvovia.HttpResponse;

/**
 *  Interceptor that passes requests and responses through unchanged.
 */
public class PassThroughInterceptor implements HttpInterceptor {

    @Override
    public HttpResponse filterResponse(HttpResponse response) {
        return response;
    }

    @Override
    public HttpRequest filterRequest(HttpRequest request) {
        return request;
    }
}
