/*
 * WebViewClient for the pick-up activity that adds no behaviour of its own: its page-finished
 * callback only calls the default implementation.
 */
package app.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrito.base.activity.CommonPickUpActivity;

public class PickUpPageClient extends WebViewClient {
    public PickUpPageClient(CommonPickUpActivity activity) {
       
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        super.onPageFinished(view, url);
    }
}
