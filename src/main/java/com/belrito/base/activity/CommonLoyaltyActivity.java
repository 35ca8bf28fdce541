package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.alerts.AppHelper;

import com.belrito.R;

/**
 * The loyalty programme's page on its own screen (opened from the home showcase): the shop's loyalty
 * integration's fragment in the container below a title bar.
 */
public class CommonLoyaltyActivity extends BelritoBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        ((TextView) findViewById(R.id.titleTv)).setText(R.string.loyalty_title);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        findViewById(R.id.webView).setVisibility(View.GONE);
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        AppHelper.openLoyaltyScreen(this, 0, 0);
    }
}
