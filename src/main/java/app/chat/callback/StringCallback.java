/*
 * Callback that hands a single string response back to its caller.
 */
package app.chat.callback;

public interface StringCallback {
    void onResult(String response);
}
