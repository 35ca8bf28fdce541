package com.belrito.base.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.alerts.AppHelper;
import app.listeners.DialogWebViewClient;
import app.model.TextStyle;

import b.s.f.r.rule.RuleSet;

import com.belrito.R;
import com.belrito.base.view.BelritoTextView;

/**
 * The size chart that the product screen's rule picked (extra "sizeChart", a RuleSet): its page in a
 * web view under a bar with the chart's title and a close button; a progress dialog shows while the
 * page loads (DialogWebViewClient).
 */
public class SizeGuideActivity extends BelritoBaseActivity {
    public RuleSet sizeChart;
    public WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sizeChart = (RuleSet) getIntent().getSerializableExtra("sizeChart");
        if (sizeChart == null || TextUtils.isEmpty(sizeChart.url)) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout bar = new FrameLayout(this);
        BelritoTextView title = new BelritoTextView(this);
        title.applyFont(this, AppHelper.getFontResId(this, TextStyle.MEDIUM.toString()));
        title.setText(TextUtils.isEmpty(sizeChart.getTitle()) ? getString(R.string.size_guide_title) : sizeChart.getTitle());
        bar.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        BelritoTextView close = new BelritoTextView(this);
        close.setId(R.id.closeBtn);
        close.setText(R.string.button_title_close);
        close.setPadding(AppHelper.dpToPx(this, 16), 0, AppHelper.dpToPx(this, 16), 0);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> finish());
        bar.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.toolbar_height)));
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        AlertDialog progressDialog = AppHelper.createProgressDialog(this);
        webView.setWebViewClient(new DialogWebViewClient(this, progressDialog));
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        webView.loadUrl(sizeChart.url);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
