/*
 * Runs the wrapped task only when it is non-null, so a null task does nothing.
 */
package app.alerts;

public final class NullSafeRunnable implements Runnable {
    public final Runnable runnable;

    @Override
    public final void run() {
        if (runnable != null) {
            this.runnable.run();
        }
    }

    public NullSafeRunnable(Runnable runnable) {
        this.runnable = runnable;
    }
}
