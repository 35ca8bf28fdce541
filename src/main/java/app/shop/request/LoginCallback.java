/*
 * Forwards the outcome of a login API call to the login screen. Both result callbacks cast the
 * stored Marker to CommonPreviewLoginActivity.LoginActivityRef. They then call runOnUiThread on
 * that reference's this$0 with a LoginResultTask. Success passes the login DTO with a null error,
 * and failure passes a null DTO with the exception. Both progress callbacks do nothing.
 */
package app.shop.request;

import app.listeners.LoginResultTask;
import app.alerts.Marker;

import com.belrito.base.activity.CommonPreviewLoginActivity;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.ShopneyMobileLoginSuccessDto;

import java.util.Map;

public final class LoginCallback implements ApiCallback {

    public final Marker activity;

    public LoginCallback(Marker activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map responseHeaders) {
        // Any Marker that is not a LoginActivityRef makes this cast throw ClassCastException on
        // the thread that delivered the callback.
        CommonPreviewLoginActivity.LoginActivityRef activityRef = (CommonPreviewLoginActivity.LoginActivityRef) activity;
        activityRef.this$0.runOnUiThread(new LoginResultTask(activityRef, null, e));
    }

    @Override
    public void onSuccess(Object result, int statusCode, Map responseHeaders) {
        ShopneyMobileLoginSuccessDto dto = (ShopneyMobileLoginSuccessDto) result;
        CommonPreviewLoginActivity.LoginActivityRef activityRef = (CommonPreviewLoginActivity.LoginActivityRef) activity;
        activityRef.this$0.runOnUiThread(new LoginResultTask(activityRef, dto, null));
    }

    @Override
    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {

    }

    @Override
    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {

    }

}
