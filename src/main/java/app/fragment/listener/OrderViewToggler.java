/*
 * Runnable that swaps the order screen from loading to content by showing the content layout and
 * hiding the loading view.
 */
package app.fragment.listener;

import android.view.View;

import com.belrito.base.fragment.CommonOrderFragment;

public class OrderViewToggler implements Runnable {
    public final CommonOrderFragment fragment;

    public OrderViewToggler(CommonOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.contentLayout.setVisibility(View.VISIBLE);
        fragment.loadingView.setVisibility(View.GONE);
    }
}
