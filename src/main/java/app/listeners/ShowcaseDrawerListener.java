/*
 * Hides the showcase activity's container view when an animation ends and then clears the
 * activity's animating flag. The start and cancel callbacks add no handling of their own.
 */
package app.listeners;

import android.view.View;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.belrito.base.activity.CommonShowcaseUrlActivity;

public class ShowcaseDrawerListener extends AnimatorListenerAdapter {

    public final CommonShowcaseUrlActivity activity;

    public ShowcaseDrawerListener(CommonShowcaseUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.containerView.setVisibility(View.GONE);
        // The flag is reset only after the container is hidden, so the activity sees it set for
        // the whole animation.
        activity.animating = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }
}
