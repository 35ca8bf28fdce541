package app.alerts;

/**
 * Callback notified with an int position through onPositionChanged.
 */
public interface PositionCallback {
    void onPositionChanged(int position);

}
