/*
 * Passes the outcome of a request on to SmileIOFragment, calling its success handler on the UI
 * thread only when the request succeeded. Failures and the result values are ignored.
 */
package app.ui.loyalty;

import androidx.annotation.Nullable;

import app.shop.request.ResultListener;

import com.belrito.base.fragment.loyalty.SmileIOFragment;

/**
 * Listener for Smileio
 */
public class SmileIOResultListener implements ResultListener {

    public final SmileIOFragment fragment;

    /**
     * constructor for the result listener
     * @param fragment mapped fragment
     */
    public SmileIOResultListener(SmileIOFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(final boolean success, @Nullable final Object... result) {
        // A fragment not attached to an activity returns null here, and the result is then
        // dropped.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(() -> {
                if (success) {
                    SmileIOFragment.onResultSuccess(fragment);
                }
            });
        }
    }
}
