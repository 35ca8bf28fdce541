package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.belrito.R;
import com.belrito.base.fragment.filters.FilterRatingTypeFragment;
import com.belrito.base.fragment.search.SearchRecentAndPopularFragments;
import com.belrito.theme5.fragment.Theme5CategoryFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.alerts.AppHelper;
import app.resources.AlertIcons;
import app.listeners.ResponseCallback;
import app.model.Item;
import app.model.SortSelection;
import app.shop.request.AppStartupManager;
import app.shop.util.ProductListCallback;
import b.s.f.r.filter.FilterOption;
import b.s.f.r.model.ResponseModel;
import b.s.f.r.model.detail.FilterBuilder;
import b.s.f.r.model.detail.FilterParams;
import b.v.a.i8;
import b.v.a.m_2;
import b.v.a.w8;
import com.belrito.BelritoApplication;
import io.realm.RealmList;
import kotlin.jvm.functions.Function1;

/**
 * The search and filter screen (AppHelper.startSearchFilter). A term typed and submitted searches
 * the shop's products; the filter panel offers the vendors and product types of the results; the
 * sort button opens the result list's sort panel. The results are the product list with its SEARCH
 * source, which asks this screen for each page (ResponseCallback). Extras: categoryId (the collection
 * the suggestions are made within), selectedFilterList, selectedSortKey, cornerType (the search bar's look).
 */
public class CommonSearchFilterActivity extends BelritoBaseActivity implements ResponseCallback {
    public SearchView searchView;
    public String searchQuery = "";
    public String collection;
    public String cornerType;
    public int pageIndex;
    public ArrayList<FilterOption> filterList = new ArrayList<>();
    public SortSelection sortSelection;
    public Theme5CategoryFragment resultFragment;
    public FilterRatingTypeFragment filterFragment;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_filter);
        Intent intent = getIntent();
        collection = intent.getStringExtra("categoryId");
        cornerType = intent.getStringExtra("cornerType");
        if (intent.getSerializableExtra("selectedFilterList") != null) {
            filterList = (ArrayList<FilterOption>) intent.getSerializableExtra("selectedFilterList");
        }
        sortSelection = (SortSelection) intent.getSerializableExtra("selectedSortKey");
        searchView = findViewById(R.id.searchView);
        searchView.setIconified(false);
        // The corners of the search bar that opened this screen: TYPE1 square, TYPE2 rounded, else an ellipse.
        searchView.setBackgroundResource("TYPE1".equals(cornerType) ? AlertIcons.search_view_square_corner_bg
                : "TYPE2".equals(cornerType) ? AlertIcons.search_view_rounded_corner_bg : AlertIcons.search_view_ellipse_corner_bg);
        searchView.setQueryHint(getString(R.string.search_filter_hint));
        searchView.setOnQueryTextListener(createQueryListener());
        findViewById(R.id.sortTv).setOnClickListener(v -> EventBus.getDefault().post(new ResponseModel("SEARCH")));
        findViewById(R.id.filterTv).setOnClickListener(v -> showPanel(R.id.filterContainer, findViewById(R.id.filterContainer).getVisibility() != View.VISIBLE));
        filterFragment = new FilterRatingTypeFragment();
        filterFragment.options = new ArrayList<>(filterList);
        getSupportFragmentManager().beginTransaction().replace(R.id.filterContainer, filterFragment).commitNow();
        if (!filterList.isEmpty()) {
            loadProducts(true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public SearchView.OnQueryTextListener createQueryListener() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                setSearchQuery(query);
                loadProducts(true);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        };
    }

    public void setSearchQuery(String query) {
        searchQuery = query == null ? "" : query.trim();
        SearchRecentAndPopularFragments.addRecentSearch(searchQuery);
        searchView.clearFocus();
    }

    public void showPanel(int panelId, boolean visible) {
        findViewById(panelId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Lists the results of the term and the chosen filters from the first page (every caller
     * passes reset; the list pages on by itself).
     */
    public void loadProducts(boolean reset) {
        showPanel(R.id.filterContainer, false);
        Bundle args = new Bundle();
        args.putString("from", "SEARCH");
        resultFragment = (Theme5CategoryFragment) AppHelper.createFragment("category", true, this, args);
        resultFragment.sortSelection = sortSelection;
        getSupportFragmentManager().beginTransaction().replace(R.id.searchContainer, resultFragment).commitNow();
    }

    /**
     * The filters picked in the filter panel; the list starts over with them.
     */
    public void applyFilters(ArrayList<FilterOption> selected) {
        filterList = selected;
        loadProducts(true);
    }

    /**
     * The button of the "no result" message: the term again, without the filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterParams params) {
        filterList = new ArrayList<>();
        filterFragment.setOptions(new ArrayList<>());
        searchView.setQuery(params.query, false);
        setSearchQuery(params.query);
        loadProducts(true);
    }

    /**
     * The Storefront search: the term with the filters' field terms, in the list's sort.
     */
    @Override
    public void onResult(int page, String cursor, SortSelection sort, ProductListCallback callback) {
        if (sort != null) {
            sortSelection = sort;
        }
        // The options of one facet widen the results (OR), different facets narrow them.
        Map<String, ArrayList<String>> facets = new LinkedHashMap<>();
        for (FilterOption option : filterList) {
            if (!facets.containsKey(option.id)) {
                facets.put(option.id, new ArrayList<>());
            }
            facets.get(option.id).add(option.key);
        }
        StringBuilder terms = new StringBuilder(searchQuery);
        for (ArrayList<String> keys : facets.values()) {
            terms.append(" (").append(TextUtils.join(" OR ", keys)).append(')');
        }
        String query = terms.toString().trim();
        if (TextUtils.isEmpty(query)) {
            callback.onResult(new RealmList<>(), null, 0, Boolean.FALSE, Boolean.FALSE);
            return;
        }
        SortSelection selected = sortSelection;
        if (selected == null) {
            selected = new SortSelection();
            selected.sortType = i8.RELEVANCE;
        }
        SortSelection order = selected;
        ProductListCallback pageCallback = (products, nextCursor, count, hasPrevious, hasNext) -> {
            if (products != null && cursor == null) {
                if (filterList.isEmpty()) {
                    filterFragment.setOptions(buildFilterOptions(products));
                }
                if (products.isEmpty()) {
                    EventBus.getDefault().post(new FilterBuilder().setValue(filterList.isEmpty() ? "" : searchQuery));
                }
            }
            callback.onResult(products, nextCursor, count, hasPrevious, hasNext);
        };
        StringBuilder queryBuilder = new StringBuilder("{");
        w8 root = new w8(queryBuilder);
        root.g(args -> AppStartupManager.writeSearchArgs(query, order, cursor, args), AppStartupManager::writeSearchConnection);
        queryBuilder.append('}');
        m_2 request = BelritoApplication.instance.getGraphClient().c(root);
        Function1 handler = result -> AppStartupManager.handleSearchResult(this, pageCallback, (b.v.a.c_2) result);
        ((b.v.a.y9.f_2) request).d(handler);
    }

    /**
     * The vendors and product types of the products, with how many products have each.
     */
    public static ArrayList<FilterOption> buildFilterOptions(RealmList products) {
        Map<String, FilterOption> options = new LinkedHashMap<>();
        for (Object product : products) {
            Item item = (Item) product;
            addFilterOption(options, "vendor", item.vendor);
            addFilterOption(options, "product_type", item.shopifyProductType);
        }
        return new ArrayList<>(options.values());
    }

    private static void addFilterOption(Map<String, FilterOption> options, String field, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        String key = field + ":\"" + value + "\"";
        FilterOption option = options.get(key);
        if (option == null) {
            option = new FilterOption();
            option.id = field;
            option.key = key;
            option.label = value;
            options.put(key, option);
        }
        option.docCount++;
    }
}
