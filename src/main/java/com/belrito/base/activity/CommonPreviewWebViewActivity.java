package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.belrito.R;

import app.alerts.AppHelper;
import app.listeners.PreviewWebViewClient;
import app.model.AppConfig;
import app.util.AppUtils;

import io.realm.Realm;

/**
 * The preview of the shop's web store after a preview login ("from" names the screen it was
 * started for). The page reports each address it reaches through the "android" bridge
 * (PreviewWebViewClient); the loading view shows until then.
 */
public class CommonPreviewWebViewActivity extends BelritoBaseActivity {

    public WebView webView;
    public View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_webview);
        webView = findViewById(R.id.webView);
        loadingView = findViewById(R.id.progressBar);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "android");
        webView.setWebViewClient(new PreviewWebViewClient(this));
        AppHelper.appendUserAgent(webView);
        AppConfig config = AppUtils.getAppConfig(Realm.getDefaultInstance());
        if (config != null && config.getShopDomain() != null) {
            webView.loadUrl("https://" + config.getShopDomain());
        }
    }

    @JavascriptInterface
    public void onUrlChange(String url) {
        runOnUiThread(() -> loadingView.setVisibility(View.GONE));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
