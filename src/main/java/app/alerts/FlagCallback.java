package app.alerts;

/**
 * Reports whether something is flagged.
 */
public interface FlagCallback {
    void onResult(boolean isFlagged);

}
