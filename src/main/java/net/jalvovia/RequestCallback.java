/*
 * Finishes the stored-body path for a request: after the body write succeeds it sends an
 * HttpRequestEvent for a copy with an empty body and the flag true, whereas HttpPlugin sends
 * inline bodies with false. A failed write is reported through the plugin and no request event is
 * sent.
 */
package net.jalvovia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrarix.sdk.exception.wrapped.WrappedException;
import event.storage.BodyStorage;
import net.jalvovia.event.HttpRequestEvent;

/**
 * Once the {@link HttpRequest} body is stored, fires {@link HttpRequestEvent} without the body.
 */
public class RequestCallback implements BodyStorage.Callback<String> {
    public final HttpPlugin plugin;
    public final HttpRequest request;

    public RequestCallback(HttpPlugin plugin, HttpRequest request) {
        this.plugin = plugin;
        this.request = request;
    }

    @Override
    public void onError(@NonNull WrappedException e) {
        plugin.reportError(e);
    }

    @Override
    public void onSuccess(@Nullable String result) {
        HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder(request);
        // The copy keeps uid, url, method, headers and sizes; the body becomes an empty array
        // rather than null.
        builder.body = new byte[0];
        HttpRequest req = builder.build();

        plugin.sendEvent(new HttpRequestEvent(req, true));
    }
}
