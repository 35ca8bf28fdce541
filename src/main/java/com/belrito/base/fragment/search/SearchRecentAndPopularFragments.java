package com.belrito.base.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.CommonSearchFilterActivity;
import com.belrito.base.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.search.SearchRequestFilter;
import app.util.AppUtils;
import b.s.f.r.model.detail.RawPayload;

/**
 * The suggestion panel of the integration search: while the field is empty the recent searches,
 * else the suggestions of the search integration (RawPayload); a tap searches that text. When the
 * panel stops, the suggestion requests still under way are dropped.
 */
public class SearchRecentAndPopularFragments extends BaseFragment {
    public static final String RECENT_SEARCHES = "recentSearches";
    public TextView titleView;
    public LinearLayout listLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivityContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(getActivityContext());
        listLayout = new LinearLayout(getActivityContext());
        listLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleView);
        root.addView(listLayout);
        showRows(getString(R.string.search_filter_recent_searches), getRecentSearches());
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        AppUtils.getRequestQueue().cancelAll(SearchRequestFilter.INSTANCE);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RawPayload payload) {
        if (payload.data == null) {
            showRows(getString(R.string.search_filter_recent_searches), getRecentSearches());
            return;
        }
        List<String> texts = new ArrayList<>();
        JSONArray suggestions = payload.data.optJSONArray("suggestions");
        for (int i = 0; suggestions != null && i < suggestions.length(); i++) {
            texts.add(suggestions.optJSONObject(i).optString("text"));
        }
        showRows(getString(R.string.search_filter_suggestions), texts);
    }

    public void showRows(String title, List<String> texts) {
        titleView.setText(title);
        listLayout.removeAllViews();
        for (String text : texts) {
            TextView row = new TextView(getActivityContext());
            row.setText(text);
            row.setPadding(24, 16, 24, 16);
            row.setOnClickListener(v -> ((CommonSearchFilterActivity) getActivity()).searchView.setQuery(text, true));
            listLayout.addView(row);
        }
    }

    /**
     * Every queued request matches: the suggestion requests under way do not outlive the panel.
     */
    public static boolean handleRequest(Request request) {
        return true;
    }

    public static List<String> getRecentSearches() {
        String saved = BelritoApplication.instance.preferences.getString(RECENT_SEARCHES, "");
        return TextUtils.isEmpty(saved) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    /**
     * Keeps the last five search terms, newest first.
     */
    public static void addRecentSearch(String query) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        List<String> recent = getRecentSearches();
        recent.remove(query);
        recent.add(0, query);
        BelritoApplication.instance.preferences.edit().putString(RECENT_SEARCHES, TextUtils.join("\n", recent.subList(0, Math.min(5, recent.size())))).apply();
    }
}
