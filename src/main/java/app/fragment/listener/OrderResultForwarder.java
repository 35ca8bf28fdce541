/*
 * Passes an order request's success flag and values straight to the fragment's onOrdersResult, on
 * whatever thread delivers them, without looking at either.
 */
package app.fragment.listener;

import app.shop.request.ResultCallback;

import com.belrito.base.fragment.CommonOrderFragment;

public final class OrderResultForwarder implements ResultCallback {
    public final CommonOrderFragment fragment;

    public OrderResultForwarder(CommonOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(boolean success, Object[] values) {
        fragment.onOrdersResult(success, values);
    }
}
