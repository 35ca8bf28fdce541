/*
 * Adapter for a sectioned grid list that reports zero items. For view type 0 it builds section
 * header holders, each keeping the TextView found under the id passed to it.
 */
package com.belrito.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SectionedGridRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only view type 0 produces a SectionViewHolder.
        if(viewType == 0) {
           View view = LayoutInflater.from(null).inflate(0
                   ,parent,false);
           return new SectionViewHolder(view,0);
        } else {
           throw null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        throw null;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        throw null;
    }

    @Override
    public long getItemId(int position) {
        throw null;
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public SectionViewHolder(View view, int textViewId) {
            super(view);
            // findViewById returns null when no child has that id, which leaves titleView null.
            titleView = (TextView) view.findViewById(textViewId);
        }
    }
}
