package net.jalvovia;

import androidx.annotation.NonNull;

/**
 *  Listener for http events.
 */
public interface HttpListener {

    /**
     * Called for an http request.
     * @param id Tracking id of the request.
     * @param request Http request.
     */
    void onRequest(@NonNull String id, @NonNull HttpRequest request);

    /**
     * Called for an http response.
     * @param id Tracking id of the response.
     * @param response Http response.
     */
    void onResponse(@NonNull String id, @NonNull HttpResponse response);
}
