/*
 * When run, sets the given pager's isScrolling flag back to false on whichever thread runs it.
 */
package app.view.listener;

import com.belrito.base.view.VerticalViewPager;

public class PagerResetRunnable implements Runnable {
    public final VerticalViewPager pager;

    public PagerResetRunnable(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.isScrolling = false;
    }
}
