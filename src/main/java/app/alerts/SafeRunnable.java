package app.alerts;

// Runs the wrapped task, swallowing any exception it throws.
public final class SafeRunnable implements Runnable {
    /**
     * Any Exception from the task is dropped silently. Errors (not Exceptions) still propagate.
     */
    public final Runnable task;

    public final void run() {
        try {
            this.task.run();
        } catch (Exception unused) {
        }
    }

    public SafeRunnable(Runnable runnable) {
        this.task = runnable;
    }
}
