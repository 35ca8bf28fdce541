package com.belrito.base.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.alerts.SortSelectionCallback;
import app.model.SortSelection;

import java.util.ArrayList;

/**
 * The sort list of the product lists: one row per sort choice with its label, a tick on the chosen
 * one. Rows and taps are SortListAdapter's; a row's sortKey is its position, so a tap reports that
 * choice through the callback.
 */
public class CommonSortListAdapter extends SortListAdapter {
    public ArrayList<SortSelection> items;
    public SortSelectionCallback callback;

    public CommonSortListAdapter(Context context, String type, SortSelection sortSelection, ArrayList<SortSelection> items, SortSelectionCallback callback) {
        this.sourceType = type;
        this.items = items;
        this.callback = callback;
        if (sortSelection != null && items != null) {
            for (int i = 0; i < items.size(); i++) {
                SortSelection item = items.get(i);
                if (item.sortType != null && sortSelection.sortType != null && item.descending == sortSelection.descending
                        && item.sortType.toString().equals(sortSelection.sortType.toString())) {
                    selectedSortKey = String.valueOf(i);
                    break;
                }
            }
        }
        this.listener = sortKey -> this.callback.onDataUpdated(this.items.get(Integer.parseInt(selectedSortKey)));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SortListHolder sortOptionHolder = (SortListHolder) holder;
        SortSelection item = items.get(position);
        sortOptionHolder.optionIndex = position;
        sortOptionHolder.sortKey = String.valueOf(position);
        sortOptionHolder.titleView.setText(item.sortLabel);
        sortOptionHolder.tickView.setVisibility(sortOptionHolder.sortKey.equals(selectedSortKey) ? View.VISIBLE : View.INVISIBLE);
    }
}
