package com.belrito.base.fragment.loyalty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.alerts.AppHelper;
import app.util.AppUtils;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.fragment.BaseFragment;

import io.realm.Realm;

/**
 * A loyalty programme's page (LoyaltyLionFragment, SmileIOFragment) on the shop's address. A
 * signed-in customer's credentials come from the backend first; the page's login and register links
 * open the app's login screen, and the page is built again on return.
 */
public abstract class LoyaltyWebFragment extends BaseFragment {
    public static final int LOGIN_REQUEST = 610;

    public WebView webView;
    public View loadingView;

    /** The programme's web client. */
    public abstract WebViewClient createWebClient();

    /** Fetches the signed-in customer's credentials, then loads the page again. */
    public abstract void fetchCredentials();

    /** The programme's page, filled from its asset. */
    public abstract String buildHtml();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_loyalty, container, false);
        webView = rootView.findViewById(R.id.webView);
        loadingView = rootView.findViewById(R.id.loadingView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(createWebClient());
        refresh();
        return rootView;
    }

    /** Shows the page, then, for a signed-in customer, again with the credentials fetched. */
    public void refresh() {
        load();
        if (BelritoApplication.instance.loggedIn) {
            fetchCredentials();
        }
    }

    public void load() {
        if (webView == null || getActivity() == null) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        webView.loadDataWithBaseURL("https://" + AppUtils.getAppConfig(Realm.getDefaultInstance()).getShopDomain() + "/",
                buildHtml(), "text/html", "UTF-8", null);
    }

    public Context getHostContext() {
        return getActivity();
    }

    public static void openLogin(LoyaltyWebFragment fragment) {
        startLogin(fragment, false);
    }

    public static void openRegister(LoyaltyWebFragment fragment) {
        startLogin(fragment, true);
    }

    private static void startLogin(LoyaltyWebFragment fragment, boolean register) {
        Intent intent = new Intent(fragment.getActivity(), AppHelper.getActivityClass("login", false));
        intent.putExtra("type", "loyalty");
        if (register) {
            intent.putExtra("register", true);
        }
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
