/*
 * Finishes a URL fragment's overlay animation by hiding the overlay and clearing its visible flag.
 * Animator also calls onAnimationEnd after a cancel, so the empty cancel callback does not leave
 * the overlay showing.
 */
package app.fragment.listener;

import android.view.View;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.belrito.base.fragment.CommonUrlFragment;

public class UrlPageAnimationListener extends AnimatorListenerAdapter {
    public final CommonUrlFragment fragment;

    public UrlPageAnimationListener(CommonUrlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator source) {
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
