/*
 * Single no-argument callback; HideViewAction implements it to hide a view.
 */
package app.alerts;

public interface CompletionCallback {
    void onComplete();

}
