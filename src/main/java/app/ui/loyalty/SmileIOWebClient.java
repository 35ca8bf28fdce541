/*
 * Routes navigation in the SmileIOFragment web view. URLs containing account/login or
 * account/register open the app's login or register screen. URLs naming social services open
 * outside the app, and the rest load in the web view.
 */
package app.ui.loyalty;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.alerts.AppHelper;

import com.belrito.base.fragment.loyalty.SmileIOFragment;

/**
 * Smileio web client
 */
public class SmileIOWebClient extends WebViewClient {

    public final SmileIOFragment fragment;

    /**
     * constructor
     * @param fragment mapped fragment
     */
    public SmileIOWebClient(SmileIOFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A substring test, so any host or query still matches; for example, a URL ending
        // account/login?next=x opens the login screen.
        if (request.getUrl().toString().contains("account/login")) {
            SmileIOFragment.openLogin(fragment);
            return true;
        } else if (request.getUrl().toString().contains("account/register")) {
            SmileIOFragment.openRegister(fragment);
            return true;
        } else if (request.getUrl().toString().contains("twitter") || request.getUrl().toString().contains("facebook") ||
                request.getUrl().toString().contains("instagram") || request.getUrl().toString().contains("whatsapp") ||
                request.getUrl().toString().contains("fb-messenger")) {
            AppHelper.openExternalUrl(fragment.getHostContext(), request.getUrl().toString());
            return true;
        }
        // Unmatched URLs go to the base client, which lets the web view load them.
        return super.shouldOverrideUrlLoading(view, request);
    }
}
