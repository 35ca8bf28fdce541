package app.shop.util;

import app.alerts.ObjectCallback;
import app.shop.request.AppStartupManager;

/**
 * The screen that runs start-up. onError and onReady hand it a callback for the user's answer:
 * "YES" to an error restarts start-up, "OK" when ready continues to the currency choice and the
 * main screen.
 */
public interface StartupListener {
    void onStart();

    void onError(AppStartupManager manager, Exception e, int responseCode, ObjectCallback answer);

    void onReady(ObjectCallback answer);

    void onForceUpdate();
}
