/*
 * A Scroller that runs every scroll for the duration given at construction. Both startScroll
 * overloads pass that field on, and any duration a caller supplies is ignored.
 */
package app.view.listener;

import android.content.Context;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {

    public int duration;

    public FixedDurationScroller(Context context,int duration) {
        super(context);
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

}
