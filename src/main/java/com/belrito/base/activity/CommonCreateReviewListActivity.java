package com.belrito.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import app.alerts.AlertDialogHelper;
import app.listeners.ReviewFinishRunnable;
import app.model.Person;
import app.resources.AlertStrings;
import app.util.AppUtils;

import com.belrito.BelritoApplication;
import com.belrito.R;

import io.realm.Realm;
import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.IntegrationEndpointsApi;
import io.swagger.client.model.ProductReviewDto;

import java.util.List;
import java.util.Map;

/**
 * Writes a review of a product (extra "productId"): stars, title, text, name and email, each required (the
 * warning otherwise); a review posted closes the screen after its success dialog, with RESULT_OK.
 */
public class CommonCreateReviewListActivity extends BelritoBaseActivity {
    public String productId;
    public RatingBar ratingBar;
    public EditText titleInput, bodyInput, nameInput, emailInput;
    public View progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_review);
        ((TextView) findViewById(R.id.titleTv)).setText(R.string.review_list_action_button_title_write);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        productId = getIntent().getStringExtra("productId");
        ratingBar = findViewById(R.id.createRatingBar);
        titleInput = findViewById(R.id.reviewTitleEt);
        bodyInput = findViewById(R.id.reviewBodyEt);
        nameInput = findViewById(R.id.reviewNameEt);
        emailInput = findViewById(R.id.reviewEmailEt);
        progressView = findViewById(R.id.reviewProgress);
        Person customer = AppUtils.getCustomer(Realm.getDefaultInstance());
        if (customer != null && BelritoApplication.instance.loggedIn) {
            nameInput.setText(TextUtils.join(" ", new String[]{customer.firstName != null ? customer.firstName : "",
                    customer.lastName != null ? customer.lastName : ""}).trim());
            emailInput.setText(customer.getEmail());
        }
        findViewById(R.id.submitReviewBtn).setOnClickListener(v -> submit());
    }

    public void submit() {
        ProductReviewDto review = new ProductReviewDto();
        review.rating = Math.round(ratingBar.getRating());
        review.title = titleInput.getText().toString().trim();
        review.body = bodyInput.getText().toString().trim();
        review.name = nameInput.getText().toString().trim();
        review.email = emailInput.getText().toString().trim();
        if (review.rating == 0 || review.title.isEmpty() || review.body.isEmpty() || review.name.isEmpty() || review.email.isEmpty()) {
            new AlertDialogHelper(this).showWarningDialog(getString(R.string.write_review_alert_message_fill_all), null, null, false);
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        try {
            IntegrationEndpointsApi api = new IntegrationEndpointsApi(BelritoApplication.instance.integrationApiClient);
            api.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
            api.postReview(CommonReviewListActivity.reviewProductId(productId), review, new ReviewListHandler(this));
        } catch (ApiException e) {
            progressView.setVisibility(View.GONE);
        }
    }

    /** Answer of a posted review: the success dialog, which closes the screen (ReviewFinishRunnable), or a warning. */
    public static class ReviewListHandler implements ApiCallback<ProductReviewDto> {
        public final CommonCreateReviewListActivity activity;

        public ReviewListHandler(CommonCreateReviewListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
            activity.runOnUiThread(() -> {
                activity.progressView.setVisibility(View.GONE);
                new AlertDialogHelper(activity).showWarningDialog(activity.getString(AlertStrings.ann_error_has_occured), null, null, false);
            });
        }

        @Override
        public void onSuccess(ProductReviewDto result, int statusCode, Map<String, List<String>> responseHeaders) {
            activity.runOnUiThread(() -> {
                activity.progressView.setVisibility(View.GONE);
                activity.setResult(RESULT_OK);
                new AlertDialogHelper(activity).showReviewSuccessDialog(activity.getString(R.string.write_review_alert_message_success),
                        null, new ReviewFinishRunnable(this));
            });
        }

        @Override
        public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
        }

        @Override
        public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
        }
    }
}
