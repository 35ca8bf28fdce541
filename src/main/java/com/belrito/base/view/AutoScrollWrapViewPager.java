package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The banner pager: auto-scrolling, and with outerBanner set (text below the image) as tall as
 * its tallest page.
 */
public class AutoScrollWrapViewPager extends AutoScrollViewPager {

    public AutoScrollWrapViewPager(Context context) {
        super(context);
    }

    public AutoScrollWrapViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (outerBanner) {
            heightMeasureSpec = WrapViewPager.wrapHeight(this, widthMeasureSpec, heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
