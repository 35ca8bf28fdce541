/*
 * Routes a review tap on the product page by the activity's review count. With no reviews, it
 * opens the review creation screen with the product id. Otherwise it opens the review list with
 * the product id and the whole review summary under the rating summary key.
 */
package app.product.listener;

import android.content.Intent;
import android.view.View;

import app.alerts.AppConstants;

import com.belrito.base.activity.CommonCreateReviewListActivity;
import com.belrito.base.activity.CommonReviewListActivity;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;

public class ReviewClickListener implements View.OnClickListener {
    public final Theme5ProductDetailActivity activity;

    public ReviewClickListener(Theme5ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // reviewSummary and its reviewCount must be non-null when the tap happens.
        if (activity.reviewSummary.reviewCount.longValue() == 0) {
            Intent intent = new Intent(activity, CommonCreateReviewListActivity.class);
            intent.putExtra("productId", activity.productId);
            activity.startActivity(intent);
        } else {
            Intent i = new Intent(activity, CommonReviewListActivity.class);
            i.putExtra(AppConstants.ratingSummaryKey, activity.reviewSummary);
            i.putExtra("productId", activity.productId);
            activity.startActivity(i);
        }
    }
}
