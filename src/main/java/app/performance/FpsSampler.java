/*
 * Estimates frames per second from Choreographer frame callbacks, which FrameStartTask and
 * FrameStopTask start and stop on the main looper through handler. The callback, the stop task and
 * sample() share frameCount, lastFrameTime and fps, and sample() just returns the latest computed
 * rate.
 */
package app.performance;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.concurrent.TimeUnit;

public class FpsSampler implements Sampler<Float> {

    public long intervalMillis;
    public int frameCount;
    public long lastFrameTime;
    public float fps;

    public final Handler handler;
    public Choreographer choreographer;

    public final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override public void doFrame(final long frameTimeNanos) {
            final long currentTimeMillis = TimeUnit.NANOSECONDS.toMillis(frameTimeNanos);

            // A zero lastFrameTime marks the first frame after a start or stop, which only sets
            // the window start and counts no frame.
            if (lastFrameTime > 0) {
                final long delta = currentTimeMillis - lastFrameTime;
                frameCount++;

                if (delta > intervalMillis) {
                    // For example, 61 frames over a 1016 ms delta gives 60.04, which is then
                    // clamped to 60.
                    fps = (float) (frameCount * 1000) / delta;
                    fps = Math.max(fps, 0);
                    fps = Math.min(fps, 60);

                    lastFrameTime = currentTimeMillis;
                    frameCount = 0;
                }
            } else {
                lastFrameTime = currentTimeMillis;
            }

            choreographer.postFrameCallback(this);
        }
    };

    public FpsSampler() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public Float sample() {
        return fps;
    }

    @Override
    public Float defaultValue() {
        return 0f;
    }
}
