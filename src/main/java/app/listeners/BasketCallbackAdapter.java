/*
 * Adapts a ToggleCallback to the basket activity by passing the toggle outcome unchanged to
 * onBasketUpdated, on whatever thread calls it.
 */
package app.listeners;

import app.alerts.ToggleCallback;

import com.belrito.base.activity.CommonBasketActivity;

public final class BasketCallbackAdapter implements ToggleCallback {

    public final CommonBasketActivity activity;

    @Override
    public final void onToggle(boolean isSuccess) {
        this.activity.onBasketUpdated(isSuccess);
    }

    public BasketCallbackAdapter(CommonBasketActivity activity) {
        this.activity = activity;
    }    
}
