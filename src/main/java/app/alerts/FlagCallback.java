package app.alerts;

/**
 * Reports whether something is flagged.
 */
public interface FlagCallback {
    void onFlag(boolean isFlagged);

}
