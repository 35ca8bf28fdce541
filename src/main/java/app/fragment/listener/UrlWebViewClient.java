/*
 * Keeps a URL fragment's browser controls in step with its web view. When a page starts, the
 * progress bar is shown and the back and forward buttons are tinted by whether history allows each
 * move. When the page finishes, the bar is hidden. Non-network schemes and certain store and map
 * addresses are passed to openExternalUrl instead of loading in place.
 */
package app.fragment.listener;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import app.resources.AlertColors;

import com.belrito.base.fragment.CommonUrlFragment;

public class UrlWebViewClient extends WebViewClient {
    public final CommonUrlFragment fragment;

    public UrlWebViewClient(CommonUrlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // color_26 marks a move that is possible and base_selected one that is not.
        // updateNavigation is called once for each possible direction, so it is called twice when
        // both are.
        if (fragment.webView.canGoBack()) {
            fragment.updateNavigation();
            fragment.backButton.setColorFilter(
                    ContextCompat.getColor(fragment.getContext(), AlertColors.color_26), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            fragment.backButton.setColorFilter(
                    ContextCompat.getColor(fragment.getContext(), AlertColors.base_selected), android.graphics.PorterDuff.Mode.SRC_IN);
        }
        if (fragment.webView.canGoForward()) {
            fragment.updateNavigation();
            fragment.forwardButton.setColorFilter(
                    ContextCompat.getColor(fragment.getContext(), AlertColors.color_26), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            fragment.forwardButton.setColorFilter(
                    ContextCompat.getColor(fragment.getContext(), AlertColors.base_selected), android.graphics.PorterDuff.Mode.SRC_IN);
        }
        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Store and map links, and non-network schemes, are handed off outside the web view
        if (URLUtil.isNetworkUrl(request.getUrl().toString())
                && !request.getUrl().toString().startsWith("https://play.google.com/")
                && !request.getUrl().toString().startsWith("https://maps.app.goo")
                && !request.getUrl().toString().startsWith("https://maps.google.com")) {
            // The default result keeps ordinary http and https pages in this web view.
            return super.shouldOverrideUrlLoading(view, request);
        } else {
            CommonUrlFragment.openExternalUrl(fragment, request.getUrl());
            // Returning true tells the web view the load is handled, so it does not also load the
            // address.
            return true;
        }
    }
}
