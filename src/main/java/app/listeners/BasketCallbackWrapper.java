/*
 * ResultCallback that drops the response array and reports only the success flag to the basket
 * handler's onCompleted. The call is posted to the handler's activity UI thread, so it may touch
 * views.
 */
package app.listeners;

import app.shop.request.ResultCallback;

import com.belrito.base.activity.CommonBasketActivity;

public final class BasketCallbackWrapper implements ResultCallback {
    public final CommonBasketActivity.BasketHandler wrapper;

    @Override
    public final void onResult(boolean isSuccess, Object[] response) {
        this.wrapper.activity.runOnUiThread(() -> this.wrapper.onCompleted(isSuccess));
    }

    public BasketCallbackWrapper(CommonBasketActivity.BasketHandler wrapper) {
        this.wrapper = wrapper;
    }
}
