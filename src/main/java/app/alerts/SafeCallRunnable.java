package app.alerts;

// Runs the wrapped task only if it is non-null.
public final class SafeCallRunnable implements Runnable {
    /**
     * A null task makes run() a no-op.
     */
    public final Runnable task;

    public final void run() {
        Runnable runnable = this.task;
        if (runnable != null) {
            runnable.run();
        }
    }

    public SafeCallRunnable(Runnable runnable) {
        this.task = runnable;
    }
}
