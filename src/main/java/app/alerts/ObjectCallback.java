package app.alerts;

/**
 * Callback that receives a single untyped value through onValue.
 */
public interface ObjectCallback {
    void onValue(Object value);

}
