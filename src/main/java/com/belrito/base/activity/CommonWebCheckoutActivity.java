package com.belrito.base.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import app.alerts.CartWebViewClient;
import app.alerts.FileChooserClient;
import app.listeners.CheckoutDrawerListener;
import b.v.a.k0;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.view.BelritoTextView;
import com.belrito.base.view.ShopneyProgressBar;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * The web checkout: the checkout's webUrl in a WebView, driven by CartWebViewClient (an order placed
 * there shows the order-success dialog and leads back to the main screen); file inputs go through
 * FileChooserClient. A bar above the page shows the total and can be closed.
 */
public class CommonWebCheckoutActivity extends BelritoBaseActivity {

    public View containerView;
    /** Set while the bar is being hidden. */
    public boolean animating;
    public WebView webView;
    public ShopneyProgressBar progressBar;
    public CartWebViewClient cartWebViewClient;
    public FileChooserClient fileChooserClient;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_checkout);
        containerView = findViewById(R.id.containerView);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        ((BelritoTextView) findViewById(R.id.toolbarTitle)).setText(R.string.checkout_title);
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.containerCloseBtn).setOnClickListener(v -> hideContainer());
        k0 checkout = BelritoApplication.instance.checkout;
        if (checkout == null || !(checkout.get("webUrl") instanceof String)) {
            finish();
            return;
        }
        if (checkout.y() != null) {
            ((BelritoTextView) findViewById(R.id.containerTv)).setText(getString(R.string.basket_total) + ": "
                    + app.alerts.AppHelper.formatCurrency(checkout.y().m(), String.valueOf(checkout.o())));
        }
        cartWebViewClient = new CartWebViewClient(this, progressBar);
        fileChooserClient = new FileChooserClient(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(cartWebViewClient);
        webView.setWebChromeClient(fileChooserClient);
        webView.loadUrl((String) checkout.get("webUrl"));
    }

    /** Slides the bar away; CheckoutDrawerListener hides it at the end. */
    public void hideContainer() {
        if (animating) {
            return;
        }
        animating = true;
        YoYo.with(Techniques.SlideOutUp).duration(300).withListener(new CheckoutDrawerListener(this)).playOn(containerView);
    }

    /** Hands the chosen files (or none) to the page's file input. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && fileChooserClient != null && fileChooserClient.filePathCallback != null) {
            fileChooserClient.filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            fileChooserClient.filePathCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
