/*
 * Runs the wrapped task only when it is non-null, so a null task is a no-op.
 */
package app.alerts;

public final class NullSafeTask implements Runnable {
    public final Runnable runnable;

    @Override
    public final void run() {
        if (runnable != null) {
            this.runnable.run();
        }
    }

    public NullSafeTask(Runnable runnable) {
        this.runnable = runnable;
    }
}
