/*
 * Each run reports "YES" to the stored ObjectCallback; the callback must not be null, or run
 * throws a NullPointerException.
 */
package app.listeners;

import app.alerts.ObjectCallback;

public final class ConfirmYesRunnable implements Runnable {
   
    public final ObjectCallback callback;

    @Override
    public final void run() {
        this.callback.onValue("YES");
    }

    public ConfirmYesRunnable(ObjectCallback callback) {
        this.callback = callback;
    }
}
