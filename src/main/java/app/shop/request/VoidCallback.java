/*
 * ApiCallback that acts on no outcome: the constructor ignores the manager, success only casts the
 * result to Void, and failure and progress do nothing.
 */
package app.shop.request;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;

import java.util.Map;

public class VoidCallback implements ApiCallback {

    public VoidCallback(AppStartupManager manager) {

    }

//
// ApiCallback
//

    @Override
    public void onSuccess(Object result, int statusCode, Map responseHeaders) {
        // A non-null result of any type other than Void makes this cast throw ClassCastException.
        Void dto = (Void) result;
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map responseHeaders) {

    }

    @Override
    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {

    }

    @Override
    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {

    }

}
