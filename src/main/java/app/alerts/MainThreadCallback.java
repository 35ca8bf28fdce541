/*
 * Relays a result to the main thread. Each onResult posts a Runnable to the main Looper, and only
 * a successful result then calls CartWebViewClient.onOrderCompleted with the stored client.
 * Failures are dropped after the hop.
 */
package app.alerts;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.shop.request.ResultListener;

public class MainThreadCallback implements ResultListener {
    public final CartWebViewClient handler;

    public MainThreadCallback(CartWebViewClient cartWebViewClient) {
        this.handler = cartWebViewClient;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... results) {
        // A new Handler is made per call. Posting defers the work even when onResult already runs
        // on the UI thread.
        new Handler(Looper.getMainLooper()).post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            CartWebViewClient.onOrderCompleted(handler);
                        }
                    }
                }
        );
    }
}
