/*
 * Puts a new order adapter on the fragment's recycler view each time an order request reports
 * back. The swap is posted to the UI thread, because views must only be changed there.
 */
package app.fragment.listener;

import androidx.annotation.Nullable;

import app.shop.request.ResultListener;
import b.v.a.u6;

import com.belrito.base.adapter.OrderShopifyAdapter;
import com.belrito.base.fragment.CommonOrderFragment;

import java.util.List;

public class OrderLoadCallback implements ResultListener {
    public final CommonOrderFragment fragment;
    public final u6 adapterSource;

    /**
     * adapterSource supplies the fallback order list that is shown when the request fails.
     */
    public OrderLoadCallback(CommonOrderFragment fragment, u6 adapterSource) {
        this.fragment = fragment;
        this.adapterSource = adapterSource;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... result) {
        // getActivity() is not checked, so the fragment must still be attached when the result
        // arrives.
        fragment.getActivity().runOnUiThread(() -> {
            if (success) {
                // On success, result must hold at least one element, and that element must be a
                // List. The raw cast does not check element types, so wrong elements fail later
                // inside the adapter.
                CommonOrderFragment.getRecyclerView(fragment).setAdapter(new OrderShopifyAdapter((List) result[0], fragment.getFragmentContext(), fragment.loadingView));
            } else {
                CommonOrderFragment.getRecyclerView(fragment).setAdapter(new OrderShopifyAdapter(adapterSource.m(), fragment.getFragmentContext(), fragment.loadingView));
            }
        });
    }
}
