package com.belrito.base.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that moves to the next page every interval ms while started, and back to the first
 * page after the last one.
 */
public class AutoScrollViewPager extends ViewPager {
    public boolean outerBanner;
    public long interval = 5000;
    public boolean autoScrolling;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable nextPage = this::showNextPage;

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        autoScrolling = true;
        handler.removeCallbacks(nextPage);
        handler.postDelayed(nextPage, interval);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(nextPage);
    }

    public void showNextPage() {
        if (!autoScrolling) {
            return;
        }
        if (getAdapter() != null && getAdapter().getCount() > 1) {
            int next = (getCurrentItem() + 1) % getAdapter().getCount();
            setCurrentItem(next, next != 0);
        }
        handler.postDelayed(nextPage, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
