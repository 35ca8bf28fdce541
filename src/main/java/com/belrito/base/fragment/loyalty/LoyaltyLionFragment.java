package com.belrito.base.fragment.loyalty;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebViewClient;

import app.alerts.AppHelper;
import app.shop.request.AppStartupManager;
import app.ui.loyalty.LoyaltyLionWebClient;

/**
 * The loyalty programme's page (assets/loyaltylion.html filled by AppHelper.buildLoyaltyHtml); the
 * web client hides the loading view when the page has finished.
 */
public class LoyaltyLionFragment extends LoyaltyWebFragment {
    @Override
    public WebViewClient createWebClient() {
        return new LoyaltyLionWebClient(this);
    }

    @Override
    public void fetchCredentials() {
        AppStartupManager.fetchLoyaltyCredentials((success, result) -> {
            if (success) {
                new Handler(Looper.getMainLooper()).post(this::load);
            }
        });
    }

    @Override
    public String buildHtml() {
        return AppHelper.buildLoyaltyHtml(getActivity(), null);
    }
}
