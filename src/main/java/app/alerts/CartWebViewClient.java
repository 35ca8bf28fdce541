/*
 * Drives the in-app checkout web page. When a page finishes, it hides the progress bar and scrolls
 * to a configured element, and non-web links are handed to other apps. While the order alert has
 * not been shown, each page start fetches the checkout again, and the screen closes if the cart
 * page loads. onOrderCompleted either sets redirectToMain, so the next page start resets the
 * checkout and opens the main screen, or shows a success dialog whose action calls navigateToMain.
 */
package app.alerts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.AppUtils;
import app.util.ViewHelpers;
import b.s.f.r.model.HeaderModel;

import com.belrito.BelritoApplication;
import com.belrito.base.view.ShopneyProgressBar;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

public class CartWebViewClient extends WebViewClient {
    public String cartUrl = ViewHelpers.newBuilderWith("https://")
            .append(AppUtils.getAppConfig(Realm.getDefaultInstance()).getShopDomain()).append("/cart").toString();
    public Activity activity;
    public ShopneyProgressBar progressBar;
    public boolean redirectToMain = false;
    public boolean alipayPaying = false;
    /**
     * onPageFinished scrolls only while this is 0; a payment-method step URL resets it.
     */
    public int scrollCount = 0;

    public CartWebViewClient(Activity activity, ShopneyProgressBar progressBar) {
        super();
        this.activity = activity;
        this.progressBar = progressBar;
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        progressBar.setVisibility(View.GONE);

        //reset count so the payment section is scrolled into view again
        if(url.contains("step=payment_method")){
            scrollCount = 0;
        }
        //scroll to the configured html element on the checkout page
        if (scrollCount == 0) {
            String element = AppUtils.getAppConfig(Realm.getDefaultInstance()).getCheckoutScrollElement();
            if(element!=null && !TextUtils.isEmpty(element)){
                // A leading dot selects by class name and takes the first match; anything else is
                // treated as an id. replaceFirst takes a regex, so "." drops the first character,
                // which here is the dot: ".pay-box" becomes "pay-box".
                if(element.startsWith(".")){
                    view.loadUrl(ViewHelpers.newBuilderWith("javascript:scrollTo(0,document.getElementsByClassName('")
                            .append(element.replaceFirst(".", ""))
                            .append("')[0].offsetTop);").toString());
                }else {
                    // Only the first '#' is removed, so "#pay" and "pay" both give the id pay.
                    view.loadUrl(ViewHelpers.newBuilderWith("javascript:scrollTo(0,document.getElementById('")
                            .append(element.replaceFirst("#", ""))
                            .append("').offsetTop);").toString());
                }
                scrollCount++;
            }
        }
    }

    /**
     * Set in the success-dialog branch of onOrderCompleted; it keeps the dialog from showing twice
     * and stops the checkout fetch in onPageStarted.
     */
    public boolean alertShown = false;
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        //alipay app links are ignored for a few seconds after the alipay page starts loading
        if(url.contains("https://mclient.alipay.com")){
            alipayPaying = true;
            new Handler().postDelayed(() -> alipayPaying = false, 5000);
        }
        // An exact cart URL means the user went back to the cart, so this screen closes.
        if (url.equals(cartUrl)) {
            activity.finish();
        }

        // Set for service-point deliveries; the main screen gets "from" as "review" when review
        // settings exist, else "order".
        if (redirectToMain) {
            AppHelper.resetCheckout(null);
            BelritoApplication.instance.clearCheckout();
            activity.finish();
            Class mainActivity = AppHelper.getActivityClass("main", true);
            Intent intent = new Intent(activity, mainActivity);

            intent.putExtra("from", AppUtils.getReviewSettings(Realm.getDefaultInstance()) != null?
                    "review": "order");

            activity.startActivity(intent);
        }
        // Fetches the checkout on every page start until alertShown is set.
        if (BelritoApplication.instance.checkout != null &&
                BelritoApplication.instance.checkout.getId() != null && !alertShown) {
            AppUtils.fetchCheckout(BelritoApplication.instance.checkout.getId(), new MainThreadCallback(this));
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri;
        // While alipayPaying is false, these payment-app links open through an ACTION_VIEW intent,
        // and the load then continues to the default handling.
        if (request.getUrl().toString().contains("alipays://platformapi/startApp") && !alipayPaying) {
            uri = request.getUrl();
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                activity.startActivity(intent);
            } catch (Exception exception) {
            }
        } else if (!URLUtil.isNetworkUrl(request.getUrl().toString())) {
            uri = request.getUrl();
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                activity.startActivity(intent);
            } catch (Exception exception) {
            }
            return true;
        }


        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * Lowercases the text from checkout.w().o() and matches service-point delivery in four
     * languages: a match posts a HeaderModel event and sets redirectToMain. For two configured app
     * ids, or with order alerts disabled, it only posts the event. Otherwise it shows the success
     * dialog once.
     */
    public static void onOrderCompleted(CartWebViewClient client) {
        AnalyticsTracker.getInstance().trackOrderCreated();
        if (BelritoApplication.instance.checkout != null && BelritoApplication.instance.checkout.w() != null
                && BelritoApplication.instance.checkout.w().o() != null &&
                (BelritoApplication.instance.checkout.w().o().toLowerCase().contains("service point delivery")
                        || BelritoApplication.instance.checkout.w().o().toLowerCase().contains("servicepunt levering")
                        || BelritoApplication.instance.checkout.w().o().toLowerCase().contains("paketshop zustellung")
                        || BelritoApplication.instance.checkout.w().o().toLowerCase().contains("livraison en point relais"))) {
            EventBus.getDefault().post(new HeaderModel());
            client.redirectToMain = true;
        } else if ("5eb4751e7c42cb0001626e79".equals(AppUtils.getAppConfig(Realm.getDefaultInstance()).getAppId())
                || "5ed195f12ef42900016095a4".equals(AppUtils.getAppConfig(Realm.getDefaultInstance()).getAppId())
                || AppUtils.getAppConfig(Realm.getDefaultInstance()).isOrderAlertDisabled()) {
            EventBus.getDefault().post(new HeaderModel());

        } else {
            if (!client.alertShown) {
                AlertDialogHelper helper = new AlertDialogHelper(client.activity);
                helper.showOrderSuccessDialog(() -> {
                    client.navigateToMain();
                });
            }
            // Set even when the dialog was already shown.
            client.alertShown = true;
        }
    }

    /**
     * Repeats the redirectToMain steps of onPageStarted; the success dialog's action calls it.
     */
    public final void navigateToMain() {
        AppHelper.resetCheckout(null);
        BelritoApplication.instance.clearCheckout();
        activity.finish();
        Class mainActivity = AppHelper.getActivityClass("main", true);
        Intent intent = new Intent(activity, mainActivity);
        intent.putExtra("from", AppUtils.getReviewSettings(Realm.getDefaultInstance()) != null?
                "review": "order");
        activity.startActivity(intent);
    }
}
