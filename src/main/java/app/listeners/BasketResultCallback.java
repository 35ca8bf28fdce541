/*
 * ResultCallback that passes every result, together with the refresh flag fixed at construction,
 * to the basket activity's handleBasketResult. This lets one activity method tell a refresh apart
 * from other loads. It runs on the caller's thread.
 */
package app.listeners;

import app.shop.request.ResultCallback;

import com.belrito.base.activity.CommonBasketActivity;

public final class BasketResultCallback implements ResultCallback {
    
    public final CommonBasketActivity activity;
    public final boolean isRefresh;

    public BasketResultCallback(CommonBasketActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void onResult(boolean isSuccess, Object[] response) {
        this.activity.handleBasketResult(isRefresh, isSuccess, response);
    }

}
