package com.belrito.base.fragment.loyalty;

import android.view.View;
import android.webkit.WebViewClient;

import app.alerts.AppHelper;
import app.shop.request.AppStartupManager;
import app.ui.loyalty.SmileIOResultListener;
import app.ui.loyalty.SmileIOWebClient;

/**
 * The rewards page (assets/smile.html filled by AppHelper.buildSmileHtml); its web client doesn't
 * report the page finished, so the loading view is hidden once the page is handed to the web view.
 */
public class SmileIOFragment extends LoyaltyWebFragment {
    @Override
    public WebViewClient createWebClient() {
        return new SmileIOWebClient(this);
    }

    @Override
    public void fetchCredentials() {
        AppStartupManager.fetchSmileCredentials(new SmileIOResultListener(this));
    }

    @Override
    public String buildHtml() {
        return AppHelper.buildSmileHtml(getActivity(), null);
    }

    @Override
    public void load() {
        super.load();
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public static void onResultSuccess(SmileIOFragment fragment) {
        fragment.load();
    }
}
