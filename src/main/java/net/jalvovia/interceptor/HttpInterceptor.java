package net.jalvovia.interceptor;

import androidx.annotation.Nullable;

import net.jalvovia.HttpRequest;
import net.jalvovia.HttpResponse;

/**
 * Interceptor that may replace or drop http requests and responses.
 */
public interface HttpInterceptor {

    /**
     * Returning null drops the response; returning another object replaces it.
     */
    @Nullable
    HttpResponse filterResponse(HttpResponse response);

    /**
     * Returning null drops the request.
     */
    @Nullable
    HttpRequest filterRequest(HttpRequest request);
}
