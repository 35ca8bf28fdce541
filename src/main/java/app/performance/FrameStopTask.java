package app.performance;

public class FrameStopTask implements Runnable {
    public final FpsSampler fpsSampler;

    public FrameStopTask(FpsSampler fpsSampler) {
        this.fpsSampler = fpsSampler;
    }

    @Override
    public void run() {
        // Clearing the baseline makes the next start ignore its first frame, so the paused time is
        // not counted.
        this.fpsSampler.lastFrameTime = 0;
        this.fpsSampler.frameCount = 0;

        // choreographer is null until FrameStartTask has run (a stop before any foreground).
        if (this.fpsSampler.choreographer != null) {
            this.fpsSampler.choreographer.removeFrameCallback(fpsSampler.frameCallback);
        }
    }
}
