package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The toolbar's basket button; CartButtonClickListener opens the basket when it is tapped.
 */
public class ShopneyCartButton extends FrameLayout {

    public ShopneyCartButton(Context context) {
        super(context);
    }

    public ShopneyCartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
