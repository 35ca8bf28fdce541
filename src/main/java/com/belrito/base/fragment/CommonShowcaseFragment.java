package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.alerts.ShowcaseBuilder;
import app.shop.model.event.LateLoadedEvent;
import app.util.AppUtils;

import com.belrito.R;
import com.belrito.base.view.AutoScrollViewPager;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home page (menu type SHOWCASE): the stored showcase sections, in their order, drawn by
 * ShowcaseBuilder. The banners scroll on their own while the page is in front. Sections that
 * start-up loads after the main screen opened (LateLoadedEvent) are drawn when they arrive.
 */
public class CommonShowcaseFragment extends BaseFragment {
    public LinearLayout sectionsLayout;
    public ShowcaseBuilder builder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_showcase, container, false);
        sectionsLayout = root.findViewById(R.id.showcaseLy);
        buildSections();
        return root;
    }

    public void buildSections() {
        stopPagers();
        sectionsLayout.removeAllViews();
        String menuId = getArguments() != null ? getArguments().getString("menuId") : null;
        builder = new ShowcaseBuilder(requireActivity(), sectionsLayout, AppUtils.getShowcaseSections(Realm.getDefaultInstance()), menuId);
        if (isResumed()) {
            startPagers();
        }
    }

    public void startPagers() {
        if (builder != null) {
            for (AutoScrollViewPager pager : builder.pagers) {
                pager.startAutoScroll();
            }
        }
    }

    public void stopPagers() {
        if (builder != null) {
            for (AutoScrollViewPager pager : builder.pagers) {
                pager.stopAutoScroll();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startPagers();
    }

    @Override
    public void onPause() {
        stopPagers();
        super.onPause();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LateLoadedEvent event) {
        if (sectionsLayout != null) {
            buildSections();
        }
    }
}
