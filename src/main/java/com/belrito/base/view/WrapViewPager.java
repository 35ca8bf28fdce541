package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that, with outerLayout set (pages with their text below the image), takes the
 * height of its tallest page instead of the height it is given.
 */
public class WrapViewPager extends ViewPager {
    public boolean outerLayout;

    public WrapViewPager(Context context) {
        super(context);
    }

    public WrapViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (outerLayout) {
            heightMeasureSpec = wrapHeight(this, widthMeasureSpec, heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * An exact height spec for the tallest child, or the given spec when there are no children.
     */
    public static int wrapHeight(ViewPager pager, int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        if (height == 0) {
            return heightMeasureSpec;
        }
        return MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
    }
}
