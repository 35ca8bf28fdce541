/*
 * Drives the preview web view. It shows the loading view when a page starts and, after each load,
 * reports the page's current location to a JavaScript bridge named android. Links whose URL
 * contains product, order or discount go to an external opener instead of loading in the web view.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.alerts.AppHelper;

import com.belrito.base.activity.CommonPreviewWebViewActivity;

public class PreviewWebViewClient extends WebViewClient {

    public final CommonPreviewWebViewActivity activity;

    public PreviewWebViewClient(CommonPreviewWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The script runs inside the page, so window.location.href is the address the page
        // actually ended on.
        view.loadUrl("javascript:window.android.onUrlChange(window.location.href);");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.loadingView.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // This is a plain substring test, so a URL with "orders" anywhere, even in its query, also
        // matches; returning true stops the web view from loading it.
        if (request.getUrl().toString().contains("product") 
                || request.getUrl().toString().contains("order") 
                || request.getUrl().toString().contains("discount")) {
            AppHelper.openExternalUrl(activity, request.getUrl().toString());
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
