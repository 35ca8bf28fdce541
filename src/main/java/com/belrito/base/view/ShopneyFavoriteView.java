package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The favourite (heart) button of the product page, a Lottie animation: its end frame shows a
 * favourite, its first frame a product that is not one.
 */
public class ShopneyFavoriteView extends LottieAnimationView {
    public boolean favorite;

    public ShopneyFavoriteView(Context context) {
        super(context);
    }

    public ShopneyFavoriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the state without animating.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
        cancelAnimation();
        setProgress(favorite ? 1f : 0f);
    }

    /**
     * Switches to the other state after a tap: animates into a favourite, jumps back out of one.
     */
    public void refreshFavoriteState() {
        favorite = !favorite;
        if (favorite) {
            setProgress(0f);
            playAnimation();
        } else {
            cancelAnimation();
            setProgress(0f);
        }
    }
}
