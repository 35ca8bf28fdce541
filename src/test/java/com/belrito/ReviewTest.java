package com.belrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.activity.CommonCreateReviewListActivity;
import com.belrito.base.activity.CommonReviewListActivity;
import com.belrito.base.fragment.CommonReviewFragment;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A product's reviews, from the product screen's review summary, with the backend stand-in's reviews. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    /** Denim Jacket, product 3: twelve reviews in the backend's data. */
    private static final String PRODUCT = "Z2lkOi8vc2hvcGlmeS9Qcm9kdWN0LzM=";

    private final StartupHarness harness = new StartupHarness();
    private ActivityController<CommonReviewListActivity> reviews;
    private RecyclerView rows;

    @Before
    public void openTheReviews() throws Exception {
        assertNotNull("start-up opened no screen", harness.start(StartupHarness.BACKEND_DATA).launch(30000));
        StartupHarness.storeProduct(PRODUCT);
        Theme5ProductDetailActivity product = Robolectric.buildActivity(Theme5ProductDetailActivity.class,
                new Intent().putExtra("productId", PRODUCT)).setup().get();
        StartupHarness.until(() -> product.reviewSummary != null);
        product.findViewById(R.id.ratingBarLinearLayoutRB).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonReviewListActivity.class.getName(), next.getComponent().getClassName());
        reviews = Robolectric.buildActivity(CommonReviewListActivity.class, next).setup();
        rows = CommonReviewFragment.getRecyclerView(reviews.get().fragment);
        pages(1);
    }

    /** Waits until the list shows this many pages of ten. */
    private void pages(int count) throws InterruptedException {
        StartupHarness.until(() -> !reviews.get().fragment.loading && reviews.get().fragment.page == count && rows.getAdapter() != null);
    }

    @After
    public void stopServers() throws InterruptedException {
        harness.stop();
    }

    private String title(int row) {
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(holder, row);
        return ((TextView) holder.itemView.findViewById(R.id.reviewTitleTv)).getText().toString();
    }

    @Test
    public void theProductsReviewsAreListedNewestFirstAPageAtATime() throws Exception {
        assertEquals("4.6 (12)", ((TextView) reviews.get().findViewById(R.id.summaryTv)).getText().toString());
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("Pretty good", title(0));
        rows.scrollBy(0, 5000);
        pages(2);
        assertEquals(12, rows.getAdapter().getItemCount());

        reviews.get().fragment.setSort("lowest_rating");
        pages(1);
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("Warm enough", title(0));
    }

    private Intent form;

    private CommonCreateReviewListActivity openTheForm() {
        reviews.get().findViewById(R.id.writeReviewBtn).performClick();
        form = shadowOf(reviews.get()).getNextStartedActivity();
        return Robolectric.buildActivity(CommonCreateReviewListActivity.class, form).setup().get();
    }

    @Test
    public void aReviewPostedShowsInTheList() throws Exception {
        CommonCreateReviewListActivity form = openTheForm();
        ((RatingBar) form.findViewById(R.id.createRatingBar)).setRating(3);
        ((EditText) form.findViewById(R.id.reviewTitleEt)).setText("Just right");
        ((EditText) form.findViewById(R.id.reviewBodyEt)).setText("Neither big nor small.");
        ((EditText) form.findViewById(R.id.reviewNameEt)).setText("Max");
        ((EditText) form.findViewById(R.id.reviewEmailEt)).setText("max@example.com");
        form.findViewById(R.id.submitReviewBtn).performClick();
        StartupHarness.until(() -> form.progressView.getVisibility() != android.view.View.VISIBLE);
        Dialog thanks = ShadowDialog.getLatestDialog();
        thanks.findViewById(R.id.posButton).performClick();
        StartupHarness.pump(100);
        assertTrue(form.isFinishing());

        shadowOf(reviews.get()).receiveResult(this.form, shadowOf(form).getResultCode(), null);
        pages(1);
        StartupHarness.until(() -> reviews.get().summary.getReviewCount() == 13);
        assertEquals("Just right", title(0));
        assertEquals("4.5 (13)", ((TextView) reviews.get().findViewById(R.id.summaryTv)).getText().toString());
    }

    @Test
    public void anEmptyFieldIsRefused() throws Exception {
        CommonCreateReviewListActivity form = openTheForm();
        ((RatingBar) form.findViewById(R.id.createRatingBar)).setRating(4);
        ((EditText) form.findViewById(R.id.reviewTitleEt)).setText("No text");
        ((EditText) form.findViewById(R.id.reviewNameEt)).setText("Max");
        ((EditText) form.findViewById(R.id.reviewEmailEt)).setText("max@example.com");
        form.findViewById(R.id.submitReviewBtn).performClick();
        StartupHarness.pump(100);

        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(StartupTest.hasText(warning.getWindow().getDecorView(), form.getString(R.string.write_review_alert_message_fill_all)));
        assertFalse(form.isFinishing());
        reviews.get().fragment.reload();
        pages(1);
        assertEquals("Pretty good", title(0));
    }
}
