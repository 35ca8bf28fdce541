/*
 * Keeps the showcase activity's browser controls in step with its web view and decides which links
 * stay inside it. Each page start re-tints the back and forward buttons from the web view's
 * history and shows the loading view, and each page finish hides that view. Network URLs load in
 * place, except Play Store and Google Maps links, which, along with every non-network scheme, go
 * to openExternalUri.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import app.resources.AlertColors;

import com.belrito.base.activity.CommonShowcaseUrlActivity;

public class ShowcaseWebViewClient extends WebViewClient {

    public final CommonShowcaseUrlActivity activity;

    public ShowcaseWebViewClient(CommonShowcaseUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Either direction being available shows the navigation buttons, and nothing here hides
        // them again. color_26 tints a direction that is available, base_selected one that is not.
        if (activity.webView.canGoBack()) {
            activity.showNavigationButtons();
            activity.backButton.setColorFilter(
                    ContextCompat.getColor(activity, AlertColors.color_26), PorterDuff.Mode.SRC_IN);
        } else {
            activity.backButton.setColorFilter(
                    ContextCompat.getColor(activity, AlertColors.base_selected), PorterDuff.Mode.SRC_IN);
        }
        if (activity.webView.canGoForward()) {
            activity.showNavigationButtons();
            activity.forwardButton.setColorFilter(
                    ContextCompat.getColor(activity, AlertColors.color_26), PorterDuff.Mode.SRC_IN);
        } else {
            activity.forwardButton.setColorFilter(
                    ContextCompat.getColor(activity, AlertColors.base_selected), PorterDuff.Mode.SRC_IN);
        }
        activity.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // isNetworkUrl accepts only http and https, so links such as tel: or mailto: fall through
        // to the external opener. Returning true tells the web view the app has handled the load.
        if (URLUtil.isNetworkUrl(request.getUrl().toString())
                && !request.getUrl().toString().startsWith("https://play.google.com/")
                && !request.getUrl().toString().startsWith("https://maps.app.goo")
                && !request.getUrl().toString().startsWith("https://maps.google.com")) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        CommonShowcaseUrlActivity.openExternalUri(activity, request.getUrl());
        return true;
    }
}
