package app.network.connectivity;

import android.app.Application;

/**
 * Holds the application for the active session (its packet store opens in this context).
 */
public final class ConnectivityMonitor {
    public final Application context;

    public ConnectivityMonitor(Application context) {
        this.context = context;
    }
}
