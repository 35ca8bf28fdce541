/*
 * Drives a sort-option list whose rows are SortListHolders. Clicking a row turns its optionIndex
 * into a DiscountInfo that pairs a sort constant with a boolean flag. The click then records the
 * row's sortKey string as the adapter's selectedSortKey, redraws every row and passes the
 * DiscountInfo to the listener. sourceType chooses the constant set: "ALL_PRODUCT" and "SEARCH"
 * use i8 constants, and any other value uses v7 constants. sourceType and listener must be set
 * before the first click, because onClick dereferences both.
 */
package com.belrito.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.AlertLayouts;
import app.resources.AlertViewIds;
import app.alerts.DataCallback;
import app.model.DiscountInfo;
import b.v.a.i8;
import b.v.a.v7;

import com.belrito.base.view.BelritoTextView;

public class SortListAdapter extends RecyclerView.Adapter {
    public DataCallback listener;
    /**
     * Stays null until the first click, then holds the clicked row's sortKey string.
     */
    public String selectedSortKey = null;
    public String sourceType = null;

    @Override
    public int getItemCount() {
        throw null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @NonNull
    public SortListHolder createHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(AlertLayouts.item_sort_list, parent, false);
        return new SortListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SortListHolder sortOptionHolder = (SortListHolder) holder;
        throw null;
    }

    /**
     * An inner, non-static class, so onClick can update the enclosing adapter's fields and call
     * its methods through SortListAdapter.this.
     */
    public class SortListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public BelritoTextView titleView;
        public ImageView tickView;
        public String sortKey;
        /**
         * Selects the switch case in onClick. Indexes 0 to 7 map to sort options, and any other
         * value gives a null constant with false.
         */
        public int optionIndex;

        public SortListHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (BelritoTextView) itemView.findViewById(AlertViewIds.sortTitleTv);
            tickView = (ImageView) itemView.findViewById(AlertViewIds.tickIv);
            // The holder is its own click listener, so a tap anywhere on the row runs onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // This local DiscountInfo shadows the holder's String field sortKey, which is reached
            // below as this.sortKey.
            DiscountInfo sortKey = null;
            if (sourceType.equals("ALL_PRODUCT") || sourceType.equals("SEARCH")) {
                // For example, in SEARCH mode optionIndex 5 reaches case 5 and yields
                // DiscountInfo(i8.PRICE, true). Indexes 1 and 2 differ only in the flag on
                // CREATED_AT.
                switch (optionIndex) {
                    case 0:
                        sortKey = new DiscountInfo(i8.RELEVANCE, false);
                        break;
                    case 1:
                        sortKey = new DiscountInfo(i8.CREATED_AT, true);
                        break;
                    case 2:
                        sortKey = new DiscountInfo(i8.CREATED_AT, false);
                        break;
                    case 3:
                        sortKey = new DiscountInfo(i8.BEST_SELLING, false);
                        break;
                    case 4:
                        sortKey = new DiscountInfo(i8.PRICE, false);
                        break;
                    case 5:
                        sortKey = new DiscountInfo(i8.PRICE, true);
                        break;
                    case 6:
                        sortKey = new DiscountInfo(i8.TITLE, false);
                        break;
                    case 7:
                        sortKey = new DiscountInfo(i8.TITLE, true);
                        break;
                    default:
                        // The cast picks the i8 overload of the constructor; a bare null would be
                        // ambiguous between it and the v7 overload.
                        sortKey = new DiscountInfo((i8) null, false);
                        break;
                }
                SortListAdapter.this.selectedSortKey = this.sortKey;
                // State is updated and every row is marked for rebinding before the listener runs,
                // so selectedSortKey already holds the new value when the callback fires.
                SortListAdapter.this.notifyDataSetChanged();
                SortListAdapter.this.listener.onDataReady(sortKey);
            } else {
                // For example, a sourceType of "COLLECTION" lands here, and optionIndex 0 yields
                // DiscountInfo(v7.COLLECTION_DEFAULT, false).
                switch (optionIndex) {
                    case 0:
                        sortKey = new DiscountInfo(v7.COLLECTION_DEFAULT, false);
                        break;
                    case 1:
                        sortKey = new DiscountInfo(v7.CREATED, true);
                        break;
                    case 2:
                        sortKey = new DiscountInfo(v7.CREATED, false);
                        break;
                    case 3:
                        sortKey = new DiscountInfo(v7.BEST_SELLING, false);
                        break;
                    case 4:
                        sortKey = new DiscountInfo(v7.PRICE, false);
                        break;
                    case 5:
                        sortKey = new DiscountInfo(v7.PRICE, true);
                        break;
                    case 6:
                        sortKey = new DiscountInfo(v7.TITLE, false);
                        break;
                    case 7:
                        sortKey = new DiscountInfo(v7.TITLE, true);
                        break;
                    default:
                        sortKey = new DiscountInfo((v7) null, false);
                        break;
                }
                SortListAdapter.this.selectedSortKey = this.sortKey;
                SortListAdapter.this.notifyDataSetChanged();
                SortListAdapter.this.listener.onDataReady(sortKey);
            }
        }
    }
}
