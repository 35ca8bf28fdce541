/*
 * Receives the result of an authentication API call for the scan screen. On success it stores the
 * returned token in the application and tells the activity it is authenticated. On failure it
 * shows the authentication error. Both paths switch to the UI thread before touching the activity.
 */
package app.listeners;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.ScanActivity;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.AuthenticateResponseDto;

import java.util.Map;

public class ScanCallback implements ApiCallback {
    
    public final ScanActivity activity;

    public ScanCallback(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ApiException exception, int statusCode, Map map) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ScanActivity.showAuthenticationError(activity);
            }
        });
    }

    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
    }

    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
    }

    @Override
    public void onSuccess(Object o, int statusCode, Map headers) {
        // The cast happens on the callback's thread, so a result of any other type throws here
        // before anything reaches the UI thread.
        final AuthenticateResponseDto responseDto = (AuthenticateResponseDto) o;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The token is saved before onAuthenticated runs, so code started from there can
                // already read it.
                BelritoApplication.getInstance().saveAuthToken(responseDto.getToken());
                ScanActivity.onAuthenticated(activity);
            }
        });        
    }

}
