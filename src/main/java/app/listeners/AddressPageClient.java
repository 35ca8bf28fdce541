/*
 * Drives the checkout web page inside the address activity by checking which checkout step each
 * finished URL names. Every finished URL is logged. On the payment or shipping-method step it
 * hides the loading view and notifies the activity. On the contact-information step it clicks the
 * pick-up delivery option, then on the UI thread clicks the radio input whose value is the
 * configured pick-up handle. ChooseAddressJsCallback then shows the pick-up layout.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.alerts.AppHelper;

import com.belrito.base.activity.CommonChooseAdressActivity;

public class AddressPageClient extends WebViewClient {

    public final CommonChooseAdressActivity activity;
    public AddressPageClient(CommonChooseAdressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        
        Log.i("finishUrl", url);
        // This is a substring match anywhere in the URL, so both '...?step=payment' and
        // '...?step=shipping_method&x=1' take this branch and get the same action.
        if (url.contains("step=payment") || (url.contains("step=shipping_method"))) {
            activity.loadingView.setVisibility(View.GONE);
            activity.onCheckoutStepReached("");  
        } else if (url.contains("step=contact_information")) {
           
            // The script's result is ignored; the callback only chains the second click so that it
            // runs after this first click has been evaluated.
            activity.webView.evaluateJavascript("document.querySelector(\"#checkout_id_delivery-pickup\").click()", new ValueCallback() {
                @Override
                public void onReceiveValue(Object s) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The second click is skipped when the activity has no web view to
                            // return at this point.
                            if (CommonChooseAdressActivity.getWebView(activity) != null) {
                                // select the configured pick-up location on the checkout page
                                final StringBuilder script = new StringBuilder("(function() { document.querySelector('input[name=\"checkout[pick_up_in_store][handle]\"][value=\"");
                                // The handle is appended unescaped inside the double-quoted value
                                // of the attribute selector.
                                script.append(AppHelper.getPickUpHandle());
                                script.append("\"]').click()})()");
                                CommonChooseAdressActivity.getWebView(activity).evaluateJavascript(script.toString(), new ChooseAddressJsCallback(AddressPageClient.this));
                            }
                        }
                    });
                }
            });
        }
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

        // Delegates to the default WebViewClient, which returns false and so lets the web view
        // load the URL itself.
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

       super.onPageStarted(view, url, favicon);
    }
}
