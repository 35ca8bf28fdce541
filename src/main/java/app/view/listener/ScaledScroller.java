/*
 * A Scroller that multiplies the duration passed to the five-argument startScroll by durationScale
 * and truncates the result to an int. For example, 250 ms at scale 1.5 runs for 375 ms, and the
 * default scale of 1.0 leaves durations unchanged.
 */
package app.view.listener;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller {
    public double durationScale = 1.0;

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // durationScale 값을 사용하여 duration을 계산합니다.
        int scaledDuration = (int) (duration * durationScale);
        super.startScroll(startX, startY, dx, dy, scaledDuration);
    }
}
