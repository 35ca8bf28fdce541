package app.shop.util;

import androidx.annotation.Nullable;

import app.shop.request.ConfigResultListener;
import app.shop.request.ResultListener;

/**
 * Passes the outcome of the external config request on to the start-up's ConfigResultListener.
 */
public final class ExternalConfigResponseListener implements ResultListener {
    public final ConfigResultListener listener;

    public ExternalConfigResponseListener(ConfigResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... data) {
        listener.onResult(success, data);
    }
}
