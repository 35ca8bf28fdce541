/*
 * Watches page loads in the checkout web view and reacts to the step named in the URL. Payment and
 * shipping-method pages hide the activity's progress layer and post a "shipping" step event. The
 * contact-information page clicks the pickup delivery option by script; when that returns, it
 * clicks the saved pickup location in the pickup web view and hands the result to
 * ShippingValueCallback. Any exception inside is caught and ignored, which also skips the super
 * call.
 */
package app.fragment.listener;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import b.s.f.r.model.CheckoutStepModel;
import app.alerts.AppHelper;

import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;

import org.greenrobot.eventbus.EventBus;

public class CheckoutWebViewClient extends WebViewClient {
    public final CommonShippingFragment fragment;

    public CheckoutWebViewClient(CommonShippingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            Log.i("finishUrl", url);
            // Matching is by substring, so the step parameter is found wherever it appears in the
            // URL.
            if (url.contains("step=payment") || url.contains("step=shipping_method")) {
                // A page can finish loading after the fragment is detached, in which case
                // getActivity() is null and the step is ignored.
                if (fragment.getActivity() == null) {
                    return;
                }
                ((CommonCheckoutActivity) fragment.getActivity()).progressLayout.setVisibility(View.GONE);
                EventBus.getDefault().post(new CheckoutStepModel("shipping"));
            } else if (url.contains("step=contact_information") && fragment.checkoutWebView != null) {
                // Switch the checkout to local pickup, then pick the saved location
                fragment.checkoutWebView.evaluateJavascript("document.querySelector(\"#checkout_id_delivery-pickup\").click()", new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object o) {
                        o = (String) o;
                        if (fragment.getActivity() != null) {
                            // The second script is sent from the UI thread, and only while the
                            // fragment still has an activity.
                            fragment.getActivity().runOnUiThread(() -> {
                                if (CommonShippingFragment.getPickupWebView(fragment) != null) {
                                    // The saved pickup handle is placed inside a CSS attribute
                                    // selector, so the click goes to the input whose value equals
                                    // that handle. If no input matches, the error happens inside
                                    // the page, not in this Java code.
                                    CommonShippingFragment.getPickupWebView(fragment).evaluateJavascript(
                                            "(function() { document.querySelector('input[name=\"checkout[pick_up_in_store][handle]\"][value=\""
                                                    + AppHelper.getPickUpHandle()
                                                    + "\"]').click()})()", new ShippingValueCallback(CheckoutWebViewClient.this));
                                }
                            });
                        }
                    }
                });
            }
            super.onPageFinished(view, url);
        } catch (Exception ex) {
        }
    }
}
