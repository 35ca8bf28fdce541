/*
 * Runs on the main looper through FpsSampler.handler, stores that thread's Choreographer and posts
 * the first frame callback, which then re-posts itself each frame.
 */
package app.performance;

import android.view.Choreographer;

public class FrameStartTask implements Runnable {
    public final FpsSampler fpsSampler;

    public FrameStartTask(FpsSampler fpsSampler) {
        this.fpsSampler = fpsSampler;
    }

    @Override
    public void run() {
        this.fpsSampler.choreographer = Choreographer.getInstance();
        this.fpsSampler.choreographer.postFrameCallback(fpsSampler.frameCallback);
    }
}
