package com.belrito.base.fragment.loyalty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.alerts.AppHelper;
import app.shop.request.AppStartupManager;
import app.ui.loyalty.LoyaltyLionWebClient;
import app.util.AppUtils;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.fragment.BaseFragment;

import io.realm.Realm;

/**
 * The loyalty programme's page (assets/loyaltylion.html filled by AppHelper.buildLoyaltyHtml) on the
 * shop's address. A signed-in customer's credentials come from the backend first; the page's login
 * and register links open the app's login screen, and the page is built again on return.
 */
public class LoyaltyLionFragment extends BaseFragment {
    public static final int LOGIN_REQUEST = 610;

    public WebView webView;
    public View loadingView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_loyalty, container, false);
        webView = rootView.findViewById(R.id.webView);
        loadingView = rootView.findViewById(R.id.loadingView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new LoyaltyLionWebClient(this));
        refresh();
        return rootView;
    }

    /** Shows the page, then, for a signed-in customer, again with the credentials fetched. */
    public void refresh() {
        load();
        if (BelritoApplication.instance.loggedIn) {
            AppStartupManager.fetchLoyaltyCredentials((success, result) -> {
                if (success) {
                    new Handler(Looper.getMainLooper()).post(this::load);
                }
            });
        }
    }

    public void load() {
        if (webView == null || getActivity() == null) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        webView.loadDataWithBaseURL("https://" + AppUtils.getAppConfig(Realm.getDefaultInstance()).getShopDomain() + "/",
                AppHelper.buildLoyaltyHtml(getActivity(), null), "text/html", "UTF-8", null);
    }

    public Context getHostContext() {
        return getActivity();
    }

    public static void openLogin(LoyaltyLionFragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), AppHelper.getActivityClass("login", false));
        intent.putExtra("type", "loyalty");
        fragment.startActivityForResult(intent, LOGIN_REQUEST);
    }

    public static void openRegister(LoyaltyLionFragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), AppHelper.getActivityClass("login", false));
        intent.putExtra("type", "loyalty");
        intent.putExtra("register", true);
        fragment.startActivityForResult(intent, LOGIN_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOGIN_REQUEST) {
            refresh();
        }
    }
}
