package com.belrito.base.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.fragment.listener.FooterScrollLogger;
import app.fragment.listener.FooterWebViewClient;
import app.model.Menu;
import app.util.AppUtils;

import com.belrito.R;
import com.belrito.base.view.ObservableWebView;

import io.realm.Realm;

/**
 * A footer page: the link of a FOOTER menu row (argument menuId), or the argument url, in a web view
 * with a progress bar while it loads.
 */
public class CommonFooterDetailFragment extends BaseFragment {
    public ObservableWebView webView;
    public ProgressBar progressBar;

    public static ProgressBar getProgressBar(CommonFooterDetailFragment fragment) {
        return fragment.progressBar;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_footer_detail, container, false);
        webView = rootView.findViewById(R.id.webView);
        progressBar = rootView.findViewById(R.id.progressBar);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new FooterWebViewClient(this));
        webView.setOnScrollChangedCallback(new FooterScrollLogger(this));
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String url = args.getString("url");
        if (TextUtils.isEmpty(url)) {
            Menu menu = AppUtils.findMenu(Realm.getDefaultInstance(), args.getString("menuId"));
            url = menu == null ? null : menu.realmGetLink();
        }
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        webView.destroy();
        super.onDestroyView();
    }
}
