package app.shop.request;

import android.os.Handler;
import android.os.Looper;

import app.alerts.AppHelper;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.InitialConfigDTO;

import java.util.Map;

/**
 * Posts every result to the main looper so ApiClient handlers run on the UI thread.
 */
public class InitialConfigCallback implements ApiCallback {

    public final ApiClient owner;

    public InitialConfigCallback(ApiClient owner) {
        this.owner = owner;
    }

//
// ApiCallback
//

    @Override
    public void onFailure(ApiException e, int statusCode, Map responseHeaders) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // A 401 or the preview app always goes to the auth handler, ahead of any cache check.
            if (statusCode == 401 || AppHelper.isPreviewApp()) {
                ApiClient.onAuthError(owner, e, statusCode);
            } else if (ApiClient.hasCachedData(owner, "initialData")) {
                ApiClient.onRefreshError(owner, statusCode);
            } else {
                ApiClient.onInitialLoadError(owner, e, statusCode);
            }
        });
    }

    @Override
    public void onSuccess(Object result, int statusCode, Map responseHeaders) {
        // Cast before posting, so a wrong result type throws on the calling thread.
        InitialConfigDTO dto = (InitialConfigDTO) result;
        new Handler(Looper.getMainLooper()).post(() -> ApiClient.onInitialConfigLoaded(owner, dto));
    }

    @Override
    public void d(long bytesWritten, long contentLength, boolean done) {

    }

    @Override
    public void b(long bytesRead, long contentLength, boolean done) {

    }

}
