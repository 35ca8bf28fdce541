package app.alerts;

/**
 * Callback that receives a boolean state through onToggle.
 */
public interface ToggleCallback {
    void onToggle(boolean value);

}
