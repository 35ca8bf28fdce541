/*
 * Finishes the stored-body path for a response: once the body write succeeds it sends an
 * HttpResponseEvent carrying a copy with an empty body and the flag true. A failed write goes to
 * the plugin's reportError and sends no event.
 */
package net.jalvovia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrarix.sdk.exception.wrapped.WrappedException;
import event.storage.BodyStorage;
import net.jalvovia.event.HttpResponseEvent;

/**
 * Save {@link HttpResponse} callback.
 * Once the body is stored, fires {@link HttpResponseEvent} without the body.
 */
public class ResponseCallback implements BodyStorage.Callback<String> {
    public final HttpPlugin plugin;
    public final HttpResponse response;
    /**
     * The connection uid from onResponse, passed on with the event; the storage key used the
     * response's requestUid instead.
     */
    public final String uid;

    public ResponseCallback(HttpPlugin plugin, HttpResponse response, String uid) {
        this.plugin = plugin;
        this.response = response;
        this.uid = uid;
    }

    @Override
    public void onError(@NonNull WrappedException e) {
        plugin.reportError(e);
    }

    @Override
    public void onSuccess(@Nullable String result) {
        final HttpResponse resp = response.withBody(new byte[0]);
        plugin.sendEvent(new HttpResponseEvent(uid, resp, true));
    }
}
