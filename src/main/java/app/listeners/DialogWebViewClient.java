/*
 * WebViewClient that ties a progress dialog to page loading. The dialog is shown whenever a page
 * starts loading and dismissed whenever a page finishes. URL loading itself is left to the default
 * handling.
 */
package app.listeners;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrito.base.activity.SizeGuideActivity;

public class DialogWebViewClient extends WebViewClient {

    public final AlertDialog dialog;
    public DialogWebViewClient(SizeGuideActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Dismissing on every finished page means a dialog shown by an earlier page start is
        // always closed by the next page finish.
        dialog.dismiss();
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        dialog.show();
        super.onPageStarted(view, url, favicon);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

        return super.shouldOverrideUrlLoading(view, request);
    }
}
