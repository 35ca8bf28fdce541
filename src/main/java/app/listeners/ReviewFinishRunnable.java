/*
 * Runnable that closes the activity held by the review-list handler, so that step can be passed
 * wherever a Runnable is expected.
 */
package app.listeners;

import com.belrito.base.activity.CommonCreateReviewListActivity;

public final class ReviewFinishRunnable implements Runnable {
    public final CommonCreateReviewListActivity.ReviewListHandler wrapper;

    @Override
    public final void run() {
        this.wrapper.activity.finish();
    }

    public ReviewFinishRunnable(CommonCreateReviewListActivity.ReviewListHandler wrapper) {
        this.wrapper = wrapper;
    }
}
