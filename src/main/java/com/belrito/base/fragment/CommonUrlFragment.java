package com.belrito.base.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.alerts.AppHelper;
import app.alerts.FullscreenController;
import app.fragment.listener.FullscreenToggleCallback;
import app.fragment.listener.UrlPageAnimationListener;
import app.fragment.listener.UrlWebViewClient;
import app.model.Menu;
import app.util.AppUtils;

import com.belrito.R;

import io.realm.Realm;

/**
 * A web page inside the app: the address of a URL menu row (argument menuId) or the argument url.
 * Back and forward buttons walk the page's history; a video shown fullscreen hides the toolbar.
 * A white overlay covers the page until it fades out.
 */
public class CommonUrlFragment extends BaseFragment {
    public WebView webView;
    public ProgressBar progressBar;
    public ImageView backButton;
    public ImageView forwardButton;
    public View overlayLayout;
    public boolean overlayVisible = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_url, container, false);
        webView = rootView.findViewById(R.id.webView);
        progressBar = rootView.findViewById(R.id.progressBar);
        backButton = rootView.findViewById(R.id.backButton);
        forwardButton = rootView.findViewById(R.id.forwardButton);
        overlayLayout = rootView.findViewById(R.id.overlayLayout);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new UrlWebViewClient(this));
        webView.setWebChromeClient(new FullscreenController(rootView.findViewById(R.id.pageLayout),
                rootView.findViewById(R.id.videoLayout), new FullscreenToggleCallback(this)));
        backButton.setOnClickListener(v -> webView.goBack());
        forwardButton.setOnClickListener(v -> webView.goForward());
        updateNavigation();

        String url = getUrl();
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(AppHelper.appendLanguageParam(url));
        }
        overlayLayout.animate().alpha(0f).setStartDelay(300).setDuration(300).setListener(new UrlPageAnimationListener(this));
        return rootView;
    }

    /** The page's address: the argument url, else the link of the menu row. */
    public String getUrl() {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        if (!TextUtils.isEmpty(args.getString("url"))) {
            return args.getString("url");
        }
        Menu menu = AppUtils.findMenu(Realm.getDefaultInstance(), args.getString("menuId"));
        return menu == null ? null : menu.realmGetLink();
    }

    /** The back and forward buttons work only while the page has history that way. */
    public void updateNavigation() {
        backButton.setEnabled(webView.canGoBack());
        forwardButton.setEnabled(webView.canGoForward());
    }

    /** Links that the web view does not keep (stores, maps, other schemes) open in the app that takes them. */
    public static void openExternalUrl(CommonUrlFragment fragment, Uri uri) {
        if (fragment.getActivity() != null) {
            AppHelper.openExternalUrl(fragment.getActivity(), uri.toString());
        }
    }

    @Override
    public void onDestroyView() {
        webView.destroy();
        super.onDestroyView();
    }
}
