/*
 * Wraps a map of request header names to values in a public final field.
 */
package app.config;

import androidx.annotation.NonNull;

import app.cyrarix.core.ConfigCallback;

import java.util.Map;
import java.util.concurrent.Executor;

public class RequestHeaders {

    public final Map<String, String> headers;

    public RequestHeaders(@NonNull Map<String, String> headers,
                          @NonNull Executor executor,
                          @NonNull ConfigLoader configLoader,
                          @NonNull ConfigCallback clientConfig) {
        // The caller's map is stored by reference, so the caller's later changes to it show here.
        this.headers = headers;
    }
}
