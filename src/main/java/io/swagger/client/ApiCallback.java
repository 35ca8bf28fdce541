package io.swagger.client;

import java.util.List;
import java.util.Map;

/**
 * Answer of an asynchronous call to the app's backend. It runs on the HTTP client's thread, not on
 * the main thread.
 */
public interface ApiCallback<T> {

    /** The call failed: no answer (statusCode 0, headers null) or a status outside 2xx. */
    void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders);

    /** The call succeeded; result is null for calls that answer no body. */
    void onSuccess(T result, int statusCode, Map<String, List<String>> responseHeaders);

    /** Upload progress of the request body. */
    void onUploadProgress(long bytesWritten, long contentLength, boolean done);

    /** Download progress of the response body. */
    void onDownloadProgress(long bytesRead, long contentLength, boolean done);
}
