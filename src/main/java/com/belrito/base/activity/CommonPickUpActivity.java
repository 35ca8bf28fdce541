package com.belrito.base.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import app.listeners.PickUpContinueClickListener;
import app.listeners.PickUpJsClickListener;
import app.listeners.PickUpNthButtonClickListener;
import app.listeners.PickUpPageClient;
import b.v.a.k0;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.view.BelritoTextView;

/**
 * Store pickup in the web checkout's page: the buttons select the saved pickup location, change to
 * shipping, or continue, by running scripts in the page.
 */
public class CommonPickUpActivity extends BelritoBaseActivity {

    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up);
        webView = findViewById(R.id.webView);
        ((BelritoTextView) findViewById(R.id.toolbarTitle)).setText(R.string.checkout_pick_up);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        findViewById(R.id.selectPickupBtn).setOnClickListener(new PickUpJsClickListener(this));
        findViewById(R.id.shipInsteadBtn).setOnClickListener(new PickUpNthButtonClickListener(this));
        findViewById(R.id.continueBtn).setOnClickListener(new PickUpContinueClickListener(this));
        k0 checkout = BelritoApplication.instance.checkout;
        if (checkout == null || !(checkout.get("webUrl") instanceof String)) {
            finish();
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PickUpPageClient(this));
        webView.loadUrl((String) checkout.get("webUrl"));
    }
}
