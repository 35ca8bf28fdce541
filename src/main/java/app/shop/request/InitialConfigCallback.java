package app.shop.request;

import android.os.Handler;
import android.os.Looper;

import app.alerts.AppHelper;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.InitialConfigDTO;

import java.util.Map;

/**
 * Posts every result to the main looper so the AppStartupManager handlers run on the UI thread.
 */
public class InitialConfigCallback implements ApiCallback {

    public final AppStartupManager owner;

    public InitialConfigCallback(AppStartupManager owner) {
        this.owner = owner;
    }

//
// ApiCallback
//

    @Override
    public void onFailure(ApiException e, int statusCode, Map responseHeaders) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // A 401 or the preview app always goes to the error handler, ahead of the single retry.
            if (statusCode == 401 || AppHelper.isPreviewApp()) {
                AppStartupManager.notifyInitFailed(owner, e, statusCode);
            } else if (AppStartupManager.retryAndCheck(owner, "initialData")) {
                AppStartupManager.fetchConfigForApp(owner, statusCode);
            } else {
                AppStartupManager.postInitialConfigFailed(owner, e, statusCode);
            }
        });
    }

    @Override
    public void onSuccess(Object result, int statusCode, Map responseHeaders) {
        // Cast before posting, so a wrong result type throws on the calling thread.
        InitialConfigDTO dto = (InitialConfigDTO) result;
        new Handler(Looper.getMainLooper()).post(() -> AppStartupManager.applyInitialConfig(owner, dto));
    }

    @Override
    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {

    }

    @Override
    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {

    }

}
