/*
 * Passes a review API response to a ResultListener. A non-null wrapper is reported with true as
 * the only result, while a failure or a missing body reports false with an empty result array.
 * Progress events are ignored.
 */
package app.shop.request;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.ProductReviewResponseWrapper;

import java.util.List;
import java.util.Map;

public final class ReviewResponseCallback implements ApiCallback<ProductReviewResponseWrapper> {
    public final ResultListener listener;
    public ReviewResponseCallback(ResultListener resultListener) {
        this.listener = resultListener;
    }

    @Override
    public final void onFailure(ApiException e, int i, Map<String, List<String>> map) {
        this.listener.onResult(false, new Object[0]);
    }

    @Override
    public final void onSuccess(ProductReviewResponseWrapper productReviewResponseWrapper, int i, Map<String, List<String>> map) {
        // A successful call with no body is treated like a failure, so the listener sees false and
        // receives no wrapper.
        if (productReviewResponseWrapper != null) {
            this.listener.onResult(true, productReviewResponseWrapper);
            return;
        }
        this.listener.onResult(false, new Object[0]);
    }

    @Override
    public final void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
    }

    @Override
    public final void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
    }
}
