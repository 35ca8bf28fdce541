package com.belrito.base.activity;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.belrito.R;
import com.belrito.base.fragment.search.SearchRecentAndPopularFragments;

import app.listeners.IntegrationSearchQueryListener;

/**
 * The search and filter screen of a shop with a search integration (config "search"): the common
 * screen, with suggestions from the integration's service while a term is typed
 * (IntegrationSearchQueryListener) in a panel over the results.
 */
public class IntegrationSearchFilterActivity extends CommonSearchFilterActivity {
    public boolean suggestionsVisible;
    public SearchRecentAndPopularFragments suggestionFragment;

    @Override
    public SearchView.OnQueryTextListener createQueryListener() {
        return new IntegrationSearchQueryListener(this);
    }

    public void showSuggestions() {
        suggestionsVisible = true;
        if (suggestionFragment == null) {
            suggestionFragment = new SearchRecentAndPopularFragments();
            getSupportFragmentManager().beginTransaction().replace(R.id.suggestionContainer, suggestionFragment).commitNow();
        }
        findViewById(R.id.suggestionContainer).setVisibility(View.VISIBLE);
    }

    @Override
    public void loadProducts(boolean reset) {
        suggestionsVisible = false;
        findViewById(R.id.suggestionContainer).setVisibility(View.GONE);
        super.loadProducts(reset);
    }
}
