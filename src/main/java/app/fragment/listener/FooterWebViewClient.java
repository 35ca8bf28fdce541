/*
 * Shows the footer detail fragment's progress bar while a page loads, and hides it when loading
 * finishes.
 */
package app.fragment.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrito.base.fragment.CommonFooterDetailFragment;

public class FooterWebViewClient extends WebViewClient {
    public final CommonFooterDetailFragment fragment;

    public FooterWebViewClient(CommonFooterDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The visibility change is posted to the web view's thread, which needs no attached activity.
        view.post(() -> CommonFooterDetailFragment.getProgressBar(fragment).setVisibility(View.GONE));
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Both callbacks post their change, and posts run in call order, so the bar ends hidden
        // after one load. A redirect starts another load, which shows the bar again until that
        // load finishes.
        view.post(() -> CommonFooterDetailFragment.getProgressBar(fragment).setVisibility(View.VISIBLE));
        super.onPageStarted(view, url, favicon);
    }
}
