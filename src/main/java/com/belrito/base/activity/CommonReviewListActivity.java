package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import app.alerts.AppConstants;
import app.alerts.AppHelper;
import app.model.ReviewSummary;
import app.shop.request.ReviewSummaryCallback;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.fragment.CommonReviewFragment;
import com.shopify.graphql.support.ID;

import io.swagger.client.api.IntegrationEndpointsApi;

/**
 * The reviews of a product (extras "productId" and the summary under AppConstants.ratingSummaryKey, from the
 * product screen): stars and count, the list (CommonReviewFragment), and "write a review", after which the list
 * and the summary are loaded again.
 */
public class CommonReviewListActivity extends BelritoBaseActivity {
    public static final int REQUEST_WRITE_REVIEW = 310;

    public String productId;
    public ReviewSummary summary;
    public CommonReviewFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_list);
        ((TextView) findViewById(R.id.titleTv)).setText(R.string.reivew_common_title_reviews);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        productId = getIntent().getStringExtra("productId");
        summary = (ReviewSummary) getIntent().getSerializableExtra(AppConstants.ratingSummaryKey);
        showSummary();
        fragment = CommonReviewFragment.newInstance(reviewProductId(productId));
        getSupportFragmentManager().beginTransaction().replace(R.id.reviewContainer, fragment).commitNow();
        findViewById(R.id.writeReviewBtn).setOnClickListener(v -> {
            Intent intent = new Intent(this, CommonCreateReviewListActivity.class);
            intent.putExtra("productId", productId);
            startActivityForResult(intent, REQUEST_WRITE_REVIEW);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WRITE_REVIEW && resultCode == RESULT_OK) {
            fragment.reload();
            loadSummary();
        }
    }

    public void showSummary() {
        if (summary == null) {
            return;
        }
        ((RatingBar) findViewById(R.id.summaryRatingBar)).setRating(summary.getRating());
        ((TextView) findViewById(R.id.summaryTv)).setText(summary.getRating() + " (" + summary.getReviewCount() + ")");
    }

    public void loadSummary() {
        try {
            IntegrationEndpointsApi api = new IntegrationEndpointsApi(BelritoApplication.instance.integrationApiClient);
            api.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
            api.getReviewSummary(reviewProductId(productId), new ReviewSummaryCallback((success, results) -> {
                if (success) {
                    runOnUiThread(() -> {
                        summary = (ReviewSummary) results[0];
                        showSummary();
                    });
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The review integration's id of a product: the number of its global id. */
    public static String reviewProductId(String productId) {
        return String.valueOf(AppHelper.decodeProductId(new ID(productId)));
    }
}
