package app.shop.base.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.belrito.base.view.BelritoTextView;

/**
 * Listens to the add-to-cart Lottie animation: the button takes no taps while the animation plays,
 * and at its end the animation is hidden and the button is usable again.
 */
public class CartAnimationListener extends AnimatorListenerAdapter {
    public final BelritoTextView addToCartButton;
    public final LottieAnimationView animationView;

    public CartAnimationListener(BelritoTextView addToCartButton, LottieAnimationView animationView) {
        this.addToCartButton = addToCartButton;
        this.animationView = animationView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        addToCartButton.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animationView.setVisibility(View.GONE);
        addToCartButton.setEnabled(true);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        animationView.setVisibility(View.GONE);
        addToCartButton.setEnabled(true);
    }
}
