package com.belrito.base.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.alerts.AppHelper;
import app.listeners.FullscreenToggleListener;
import app.listeners.ShowcaseDrawerListener;
import app.listeners.ShowcaseWebViewClient;

import com.belrito.R;
import com.belrito.base.view.BelritoTextView;

/**
 * A web page opened from the home showcase (a URL entry) or a quick action: extras "url" and
 * "title". Links stay in the page while they are web links (ShowcaseWebViewClient); back and
 * forward buttons appear once the page has a history; a video may go fullscreen over the page.
 */
public class CommonShowcaseUrlActivity extends BelritoBaseActivity {
    /**
     * Holds a page's fullscreen video; faded out and hidden (ShowcaseDrawerListener) when it ends.
     */
    public ViewGroup containerView;
    /** True while the fullscreen container fades out. */
    public boolean animating;
    public View loadingView;
    public WebView webView;
    public View navigationView;
    public ImageView backButton;
    public ImageView forwardButton;
    public FullscreenVideoClient chromeClient;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showcase_url);
        containerView = findViewById(R.id.fullscreenContainer);
        loadingView = findViewById(R.id.loadingView);
        webView = findViewById(R.id.webView);
        navigationView = findViewById(R.id.navigationLy);
        backButton = findViewById(R.id.backButton);
        forwardButton = findViewById(R.id.forwardButton);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            ((BelritoTextView) findViewById(R.id.titleTv)).setText(title);
        }
        findViewById(R.id.closeBtn).setOnClickListener(v -> finish());
        backButton.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        });
        forwardButton.setOnClickListener(v -> {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new ShowcaseWebViewClient(this));
        chromeClient = new FullscreenVideoClient();
        webView.setWebChromeClient(chromeClient);
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void showNavigationButtons() {
        navigationView.setVisibility(View.VISIBLE);
    }

    /**
     * Hands a link that the page should not open itself (another scheme, the app store, maps) to
     * the app that handles it; with none, the link is dropped.
     */
    public static void openExternalUri(Activity activity, Uri uri) {
        try {
            AppHelper.openExternalUrl(activity, uri.toString());
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (containerView.getVisibility() == View.VISIBLE) {
            chromeClient.onHideCustomView();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /** Shows a page's fullscreen video in containerView and takes it down again. */
    public class FullscreenVideoClient extends WebChromeClient {
        public CustomViewCallback callback;
        public final FullscreenToggleListener fullscreenListener = new FullscreenToggleListener(CommonShowcaseUrlActivity.this);

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (animating) {
                containerView.animate().cancel();
            }
            this.callback = callback;
            containerView.removeAllViews();
            containerView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            containerView.setAlpha(1f);
            containerView.setVisibility(View.VISIBLE);
            fullscreenListener.onFullscreenChanged(true);
        }

        @Override
        public void onHideCustomView() {
            if (animating || containerView.getVisibility() != View.VISIBLE) {
                return;
            }
            animating = true;
            fullscreenListener.onFullscreenChanged(false);
            containerView.animate().alpha(0f).setDuration(200).setListener(new ShowcaseDrawerListener(CommonShowcaseUrlActivity.this));
            containerView.removeAllViews();
            if (callback != null) {
                callback.onCustomViewHidden();
                callback = null;
            }
        }
    }
}
