/*
 * Supplies RecyclerView rows for product detail document info. Each row is a single TextView
 * inflated from item_product_detail_document_info and wrapped in an InfoHolder.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.AlertLayouts;

public class ProductDetailInfoAdapter extends RecyclerView.Adapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createInfoHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InfoHolder tableViewHolder = (InfoHolder) holder;
        throw null;
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    public InfoHolder createInfoHolder(ViewGroup parent) {
        // Inflates with the parent's context and attachToRoot false, leaving attachment to
        // RecyclerView.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(
                AlertLayouts.item_product_detail_document_info, parent, false);

        // The holder's Context argument is given null; its constructor never reads it.
        return new InfoHolder(rowView, null);
    }

    public static class InfoHolder extends RecyclerView.ViewHolder {
        public TextView infoText;

        public InfoHolder(View rowView, Context context) {
            super(rowView);
            // The inflated layout's root must itself be a TextView, or this cast throws
            // ClassCastException.
            this.infoText = (TextView) rowView;
        }
    }
}
