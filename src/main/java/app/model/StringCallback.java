/*
 * Callback interface that hands one string value to its implementer through onValue.
 */
package app.model;

public interface StringCallback {
    void onValue(String param);
}
