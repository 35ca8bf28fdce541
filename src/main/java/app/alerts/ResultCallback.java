package app.alerts;

/**
 * Callback reporting only success or failure through onResult.
 */
public interface ResultCallback {
    void onResult(boolean success);
}
