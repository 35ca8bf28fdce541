package com.belrito.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.AlertLayouts;
import app.resources.AlertViewIds;

/**
 * Adapter for order line rows. getItemCount returns 0, so RecyclerView never creates or binds a
 * row.
 */
public class OrderDetailAdapter extends RecyclerView.Adapter {
    public OrderHolder createHolder(ViewGroup parent) {
        View view = LayoutInflater.from(null).inflate(AlertLayouts.order_detail_item, parent, false);
        return new OrderHolder(view, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever produces OrderHolder.
        OrderHolder orderHolder = (OrderHolder) holder;
        bindDetails();
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public void bindDetails() {

    }



    public static class OrderHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout;

        public OrderHolder(View rowView, Context context) {
            super(rowView);
            // The inflated row root must be a LinearLayout, or this cast throws
            // ClassCastException.
            this.rootLayout = (LinearLayout) rowView;

            // These child views are kept only in locals, not as fields on the holder.
            ImageView imageView = (ImageView) rootLayout.findViewById(AlertViewIds.product_image);
            TextView productTitle = (TextView) rootLayout.findViewById(AlertViewIds.product_title);
            TextView productCount = (TextView) rootLayout.findViewById(AlertViewIds.count);
            TextView productPrice = (TextView) rootLayout.findViewById(AlertViewIds.product_price);

        }
    }
}
