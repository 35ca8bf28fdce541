/*
 * Ties the quick add-to-cart sheet to its confirmation animation. The action button is disabled
 * while the animation runs. When the animation ends, the button is re-enabled, the animation layer
 * is hidden and the sheet is dismissed.
 */
package app.fragment.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.belrito.base.fragment.QuickAddToCartBottomSheetFragment;

public class BottomSheetAnimationListener extends AnimatorListenerAdapter {
    public final QuickAddToCartBottomSheetFragment fragment;

    public BottomSheetAnimationListener(QuickAddToCartBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fragment.actionButton.setEnabled(true);
        fragment.animationLayout.setVisibility(View.GONE);
        fragment.dismiss();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        fragment.actionButton.setEnabled(false);
    }
}
