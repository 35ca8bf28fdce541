/*
 * Turns a response with no body into a ResultListener call, reporting true on success and false on
 * failure with no extra values. Headers and progress events are ignored.
 */
package app.shop.request;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;

import java.util.List;
import java.util.Map;

public final class VoidCallback2 implements ApiCallback<Void> {
    public final ResultListener listener;

    public VoidCallback2(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(ApiException e, int i, Map<String, List<String>> map) {
        // The exception and status code are not passed on, so the listener sees only false.
        this.listener.onResult(false);
    }

    @Override
    public void onSuccess(Void voi, int i, Map<String, List<String>> map) {
        this.listener.onResult(true);
    }

    @Override
    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
    }

    @Override
    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
    }
}
