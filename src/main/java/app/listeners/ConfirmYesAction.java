/*
 * Runnable that passes the fixed string "YES" to the wrapped ObjectCallback on every run; a null
 * callback makes run throw.
 */
package app.listeners;

import app.alerts.ObjectCallback;

public final class ConfirmYesAction implements Runnable {
    
    public final ObjectCallback callback;

    @Override
    public final void run() {
        this.callback.onValue("YES");
    }

    public ConfirmYesAction(ObjectCallback callback) {
        this.callback = callback;
    }

}
