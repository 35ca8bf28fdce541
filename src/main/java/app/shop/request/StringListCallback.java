/*
 * Adapts a string list response to a ResultListener by wrapping each string in a Wrapper, in
 * order, and reporting true with the list. A null or empty response still succeeds with an empty
 * list, and ["a","b"] gives two Wrappers. Failures report false with the exception and status
 * code.
 */
package app.shop.request;

import app.model.Wrapper;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class StringListCallback implements ApiCallback<List<String>> {
    public final ResultListener listener;
    public StringListCallback(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(ApiException e, int i, Map<String, List<String>> map) {
        // The listener receives the ApiException as result 0 and the status code as result 1.
        this.listener.onResult(false, e, i);
    }

    @Override
    public void onSuccess(List<String> list, int i, Map<String, List<String>> map) {
        ArrayList arrayList = new ArrayList();
        if (list != null && list.size() > 0) {
            for (String str : list) {
                arrayList.add(new Wrapper(str));
            }
        }
        this.listener.onResult(true, arrayList);
    }

    @Override
    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
    }

    @Override
    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
    }
}
