/*
 * Steers navigation inside the LoyaltyLion web view. Links to the shop's login or register page
 * open the app's own screens. Links whose address contains the name of a social service open
 * outside the web view, and every other address loads normally. When a page finishes loading, the
 * fragment's loading view is hidden.
 */
package app.ui.loyalty;

import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.realm.Realm;
import app.alerts.AppHelper;
import app.util.ViewHelpers;

import app.util.AppUtils;

import com.belrito.base.fragment.loyalty.LoyaltyLionFragment;

public class LoyaltyLionWebClient extends WebViewClient {

    public final LoyaltyLionFragment fragment;

    public LoyaltyLionWebClient(LoyaltyLionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // GONE also removes the view from layout, not just from drawing; this runs after every
        // finished page.
        fragment.loadingView.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (request.getUrl().toString()
                .equals(ViewHelpers.newBuilderWith("https://").append(AppUtils.getAppConfig(Realm.getDefaultInstance())
                        .getShopDomain()).append("/account/login").toString())) {
            LoyaltyLionFragment.openLogin(fragment);
            return true;
        } else if (request.getUrl().toString().equals(ViewHelpers.newBuilderWith("https://").append(AppUtils
                .getAppConfig(Realm.getDefaultInstance()).getShopDomain()).append("/account/register").toString())) {
            LoyaltyLionFragment.openRegister(fragment);
            return true;
        } else if (request.getUrl().toString().contains("twitter") || request.getUrl().toString().contains("facebook") ||
                request.getUrl().toString().contains("instagram") || request.getUrl().toString().contains("whatsapp") ||
                request.getUrl().toString().contains("fb-messenger")) {
            // social links are opened outside the web view
            AppHelper.openExternalUrl(fragment.getHostContext(), request.getUrl().toString());
            return true;
        }
        // Any other URL goes to the base WebViewClient, which lets the web view load it.
        return super.shouldOverrideUrlLoading(view, request);
    }
}
