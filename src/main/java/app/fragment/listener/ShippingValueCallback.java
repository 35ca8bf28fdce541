/*
 * Runs after the pickup location has been clicked in the checkout page, and always shows the
 * checkout layout. When the fragment's autoContinue flag is set, it also shows the progress layer,
 * saves the application's pickup data and, one second later, clicks the page's continue button by
 * script.
 */
package app.fragment.listener;

import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;

import app.alerts.AppHelper;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonCheckoutActivity;

public class ShippingValueCallback implements ValueCallback {
    public final CheckoutWebViewClient client;

    public ShippingValueCallback(CheckoutWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onReceiveValue(Object o) {
        o = (String) o;
        client.fragment.checkoutLayout.setVisibility(View.VISIBLE);
        if (client.fragment.autoContinue) {
            ((CommonCheckoutActivity) client.fragment.getActivity()).progressLayout.setVisibility(View.VISIBLE);
            // Press the checkout page's continue button once the pickup option is applied
            new Handler().postDelayed(() -> client.fragment.checkoutWebView.loadUrl("javascript:document.querySelector('#continue_button').click()"), 1000);
            // The pickup data is saved right away, before the delayed continue click runs.
            AppHelper.savePickUpData(BelritoApplication.instance.pickUpData);
        }
    }
}
