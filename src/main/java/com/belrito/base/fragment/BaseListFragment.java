package com.belrito.base.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.shop.util.ProductListCallback;
import app.listeners.ResponseCallback;
import app.model.SortSelection;
import b.s.f.r.filter.FilterOption;
import b.v.a.i8;
import b.v.a.v7;

import com.belrito.base.activity.IntegrationSearchFilterActivity;
import com.belrito.base.adapter.CommonSortListAdapter;
import com.belrito.base.view.BelritoTextView;
import com.belrito.base.view.ShopneyProgressBar;
import com.belrito.theme5.adapter.Theme5ItemListAdapter;

import java.util.ArrayList;

/**
 * Base of the product list fragments: what is listed (category, menu), where the list stands
 * (cursor or page number), the chosen sort and filters, and the actions the themes share.
 */
public class BaseListFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public BelritoTextView filterTextView;
    public String categoryId;
    public String menuId;
    /**
     * Cursor of the last loaded product; a page number as text when the results come in numbered
     * pages. Null loads from the start.
     */
    public String cursor;
    public int page;
    /**
     * hasNextPage of the last loaded page.
     */
    public Boolean totalCount;
    public SortSelection sortSelection;
    public CommonSortListAdapter sortAdapter;
    public Theme5ItemListAdapter productAdapter;
    public ArrayList<FilterOption> filterList;

    /**
     * True when the results come in numbered pages (the cursor holds a page number).
     */
    public boolean isPaging() {
        return !TextUtils.isEmpty(cursor) && TextUtils.isDigitsOnly(cursor);
    }

    /**
     * Asks the host for the current page again with the current sort; with clear the list is
     * emptied first.
     */
    public void reload(ShopneyProgressBar progressBar, boolean clear) {
        if (clear) {
            cursor = null;
            productAdapter.setItems(new ArrayList<>());
        }
        progressBar.setVisibility(View.VISIBLE);
        ((ResponseCallback) getActivity()).onResult(page, cursor, sortSelection, createLoadCallback());
    }

    /**
     * Receives the pages that reload asks for.
     */
    public ProductListCallback createLoadCallback() {
        return null;
    }

    /**
     * The sort choices in the order of the label arrays: relevance (or the collection's own order),
     * newest, oldest, best selling, price up and down, title up and down. Search keys for product
     * searches, collection keys otherwise.
     */
    public ArrayList<SortSelection> buildSortList(boolean isSearch) {
        Object[] keys;
        if (isSearch) {
            keys = new Object[]{i8.RELEVANCE, i8.CREATED_AT, i8.CREATED_AT, i8.BEST_SELLING, i8.PRICE, i8.PRICE, i8.TITLE, i8.TITLE};
        } else {
            keys = new Object[]{v7.COLLECTION_DEFAULT, v7.CREATED, v7.CREATED, v7.BEST_SELLING, v7.PRICE, v7.PRICE, v7.TITLE, v7.TITLE};
        }
        boolean[] descending = new boolean[]{false, true, false, false, false, true, false, true};
        ArrayList<SortSelection> list = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) {
            SortSelection selection = new SortSelection();
            selection.sortType = keys[i];
            selection.descending = descending[i];
            selection.updateSortLabel(isSearch);
            list.add(selection);
        }
        return list;
    }

    /**
     * Opens the search of the search integration, within this list's category.
     */
    public void onSearchClick(View view) {
        Intent intent = new Intent(getActivityContext(), IntegrationSearchFilterActivity.class);
        if (!TextUtils.isEmpty(categoryId)) {
            intent.putExtra("categoryId", categoryId);
        }
        startActivity(intent);
    }

    /**
     * A countdown that ends hides its view.
     */
    public static void handleCountdownFinished(View view) {
        view.setVisibility(View.GONE);
    }
}
