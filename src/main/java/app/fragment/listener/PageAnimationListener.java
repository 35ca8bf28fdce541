/*
 * Finishes a page fragment's overlay animation by hiding the overlay and clearing its visible
 * flag; the start and cancel callbacks do nothing.
 */
package app.fragment.listener;

import android.view.View;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.belrito.base.fragment.CommonPageFragment;

public class PageAnimationListener extends AnimatorListenerAdapter {
    public final CommonPageFragment fragment;

    public PageAnimationListener(CommonPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator source) {
        // Animator also calls onAnimationEnd after a cancel, so a cancelled animation still hides
        // the overlay.
        fragment.overlayLayout.setVisibility(View.GONE);
        fragment.overlayVisible = false;
    }

    @Override
    public void onAnimationCancel(Animator source) {
    }

    @Override
    public void onAnimationStart(Animator source) {
    }
}
