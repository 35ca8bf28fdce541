package app.cyrarix.core;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs a task once, delayMillis after start, or at once when work is pending (see CyraRixSdk).
 */
public final class ConnectionScheduler {
    public final ScheduledExecutorService executor;
    public final Runnable task;
    public final long delayMillis;
    public boolean started;
    public int pendingCount;
    public ScheduledFuture<?> future;

    public ConnectionScheduler(ScheduledExecutorService executor, Runnable task, long delayMillis) {
        this.executor = executor;
        this.task = task;
        this.delayMillis = delayMillis;
    }

    public void runNow() {
        if (future != null) {
            future.cancel(false);
        }
        pendingCount = 0;
        future = executor.schedule(task, 0, TimeUnit.MILLISECONDS);
    }
}
