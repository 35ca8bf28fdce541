package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.alerts.AppHelper;
import app.fragment.listener.PageAnimationListener;
import app.model.Menu;
import app.model.ScheduledItem;
import app.util.AppUtils;
import b.v.a.w8;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.shopify.graphql.support.ID;

import io.realm.Realm;

import java.util.Collections;

/**
 * A shop page of a PAGE menu row (argument menuId): the page stored at start-up, or fetched from the
 * Storefront when it is not stored yet, shown as HTML. A white overlay covers it until it is shown.
 */
public class CommonPageFragment extends BaseFragment {
    public WebView webView;
    public View overlayLayout;
    public boolean overlayVisible = true;
    public String pageId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_page, container, false);
        webView = rootView.findViewById(R.id.webView);
        overlayLayout = rootView.findViewById(R.id.overlayLayout);
        Menu menu = getArguments() == null ? null : AppUtils.findMenu(Realm.getDefaultInstance(), getArguments().getString("menuId"));
        pageId = menu == null ? null : menu.getShopifyPageId();
        if (pageId != null && findPage() == null) {
            StringBuilder query = new StringBuilder("{");
            w8 root = new w8(query);
            root.f(Collections.singletonList(new ID(pageId)), AppUtils::writePageQuery);
            query.append('}');
            ((b.v.a.y9.f_2) BelritoApplication.instance.getGraphClient().c(root))
                    .d(result -> AppUtils.handlePagesResult((success, data) -> showPage(), result));
        } else {
            showPage();
        }
        return rootView;
    }

    public ScheduledItem findPage() {
        return Realm.getDefaultInstance().where(ScheduledItem.class).equalTo("id", pageId).findFirst();
    }

    /** Shows the stored page, then fades the overlay out. */
    public void showPage() {
        ScheduledItem page = pageId == null ? null : findPage();
        if (page == null || webView == null) {
            return;
        }
        webView.loadDataWithBaseURL(page.url, AppHelper.buildProductHtml(page.summary), "text/html", "UTF-8", null);
        overlayLayout.animate().alpha(0f).setDuration(300).setListener(new PageAnimationListener(this));
    }
}
