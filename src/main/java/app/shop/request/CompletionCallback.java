/*
 * Turns a response with no body into a ResultListener call, reporting true on success and false on
 * failure with no extra values. Progress events are ignored.
 */
package app.shop.request;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;

import java.util.List;
import java.util.Map;

public final class CompletionCallback implements ApiCallback<Void> {
    public final ResultListener listener;
    public CompletionCallback(ResultListener resultListener) {
        this.listener = resultListener;
    }

    @Override
    public final void onFailure(ApiException e, int i, Map<String, List<String>> map) {
        // The exception and status code are dropped, so the listener cannot tell one failure cause
        // from another.
        this.listener.onResult(false);
    }

    @Override
    public final void onSuccess(Void result, int statusCode, Map<String, List<String>> headers) {
        this.listener.onResult(true);
    }

    @Override
    public final void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
    }

    @Override
    public final void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
    }
}
