/*
 * Runnable that sends the fixed answer "YES" to its ObjectCallback each time it runs; a null
 * callback makes it throw.
 */
package app.listeners;

import app.alerts.ObjectCallback;

public final class ConfirmYesTask implements Runnable {
    public final ObjectCallback callback;

    @Override
    public final void run() {
        this.callback.onValue("YES");
    }

    public ConfirmYesTask(ObjectCallback callback) {
        this.callback = callback;
    }
}
