package app.shop.request;

import app.model.Measurement;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.ProductReviewSummaryDto;

import java.util.List;
import java.util.Map;

/**
 * Turns a review summary into a Measurement.
 */
public final class ReviewSummaryCallback implements ApiCallback<ProductReviewSummaryDto> {
    public final ResultListener listener;
    public ReviewSummaryCallback(ResultListener resultListener) {
        this.listener = resultListener;
    }

    @Override
    public void onFailure(ApiException e, int i2, Map<String, List<String>> responseHeaders) {
        // Errors report failure with no values.
        this.listener.onResult(false, new Object[0]);
    }

    @Override
    public void onSuccess(ProductReviewSummaryDto productReviewSummaryDto, int i2, Map<String, List<String>> map) {
        // A null DTO gives success with weight 0 and timestamp 0.
        Measurement measure = new Measurement();
        measure.weight = 0.0f;
        measure.timestamp = 0L;
        if (productReviewSummaryDto != null) {
            measure = new Measurement();
            // A null rating falls back to 0.0.
            measure.weight = productReviewSummaryDto.a != null ? productReviewSummaryDto.a.floatValue() : 0.0f;
            measure.timestamp = productReviewSummaryDto.b_4;
        }
        this.listener.onResult(true, measure);
    }

    @Override
    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
    }

    @Override
    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
    }
}
