package com.belrito.base.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrito.R;

/**
 * A shop policy (refund, privacy, terms ...): its title (extra title) above its page (extra
 * policyUrl), with a progress bar while the page loads.
 */
public class CommonPolicyInfoActivity extends BelritoBaseActivity {
    public WebView webView;
    public View progressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        ((TextView) findViewById(R.id.titleTv)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        String policyUrl = getIntent().getStringExtra("policyUrl");
        if (!TextUtils.isEmpty(policyUrl)) {
            webView.loadUrl(policyUrl);
        }
    }
}
