/*
 * Reports a review summary to a ResultListener. A failure gives false with no values. Every
 * success gives true with exactly one ReviewSummary, filled from the DTO's a and b_4 fields when a
 * DTO is present. Progress events are ignored.
 */
package app.shop.request;

import app.model.ReviewSummary;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.ProductReviewSummaryDto;

import java.util.List;
import java.util.Map;

/**
 * Turns a review summary DTO into a ReviewSummary.
 */
public final class ReviewSummaryCallback implements ApiCallback<ProductReviewSummaryDto> {
    public final ResultListener listener;
    public ReviewSummaryCallback(ResultListener resultListener) {
        this.listener = resultListener;
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
        // The exception and status code are not forwarded.
        this.listener.onResult(false, new Object[0]);
    }

    @Override
    public void onSuccess(ProductReviewSummaryDto productReviewSummaryDto, int statusCode, Map<String, List<String>> map) {
        // A null DTO gives success with rating 0 and review count 0.
        ReviewSummary measure = new ReviewSummary();
        measure.rating = 0.0f;
        measure.reviewCount = 0L;
        if (productReviewSummaryDto != null) {
            // A fresh object replaces the zeroed default, so the default is reported only when
            // there is no DTO.
            measure = new ReviewSummary();
            // A null a gives a rating of 0, and otherwise its float value is used, so 4.5 stays
            // 4.5.
            measure.rating = productReviewSummaryDto.a != null ? productReviewSummaryDto.a.floatValue() : 0.0f;
            // b_4 is copied as it is, with no default applied.
            measure.reviewCount = productReviewSummaryDto.b_4;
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
