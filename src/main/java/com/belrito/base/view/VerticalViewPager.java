package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager with the scrolling flag that PagerResetRunnable clears; no screen of the build shows one
 * (the class stands here with the member that the code around it reads).
 */
public class VerticalViewPager extends ViewPager {
    public boolean isScrolling;

    public VerticalViewPager(Context context) {
        super(context);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
