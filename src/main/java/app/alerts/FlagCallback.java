package app.alerts;

/**
 * Reports whether a load succeeded.
 */
public interface FlagCallback {
    void onResult(boolean success);

}
