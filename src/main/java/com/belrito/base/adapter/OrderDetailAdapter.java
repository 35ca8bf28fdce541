/*
 * Binds each order line into a row showing title, quantity, original total price and variant
 * image. onBindViewHolder takes the list element at the position, calls m() on it and hands the
 * result to bindDetails. bindDetails reads nested values through c(key) and fills the OrderHolder
 * views that were found when the row was created. Glide loads the image asynchronously from the
 * URL.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.R;
import com.bumptech.glide.Glide;

import app.alerts.AppHelper;
import app.resources.AlertLayouts;
import app.resources.AlertViewIds;
import b.v.a.ResponseBase;
import b.v.a.c7;

import java.util.List;

/**
 * Adapter for an order's line rows (OrderShopifyAdapter): the variant's image, the item's title,
 * quantity and price.
 */
public class OrderDetailAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * May be null, in which case getItemCount reports 0 and no rows are bound.
     */
    public final List<c7> lines;

    public OrderDetailAdapter(Context context, List<c7> lines) {
        this.context = context;
        this.lines = lines;
    }

    public OrderHolder createHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(AlertLayouts.order_detail_item, parent, false);
        return new OrderHolder(view, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderHolder orderHolder = (OrderHolder) holder;
        bindDetails(orderHolder, lines.get(position).m());
    }

    @Override
    public int getItemCount() {
        return lines == null ? 0 : lines.size();
    }

    public void bindDetails(OrderHolder holder, ResponseBase line) {
        holder.productTitle.setText((String) line.c("title"));
        // The quantity string resource carries the token "£#$", which is replaced with the
        // quantity value. For example, a quantity of 3 turns "Qty £#$" into "Qty 3", and a missing
        // quantity prints "null".
        holder.productCount.setText(context.getString(R.string.order_text_quantity).replace("£#$", String.valueOf(line.c("quantity"))));
        ResponseBase price = (ResponseBase) line.c("originalTotalPrice");
        // Without an originalTotalPrice entry the price text is set to an empty string instead of
        // being formatted.
        holder.productPrice.setText(price == null ? "" : AppHelper.formatCurrency(price.c("amount"), String.valueOf(price.c("currencyCode"))));
        ResponseBase variant = (ResponseBase) line.c("variant");
        ResponseBase image = variant == null ? null : (ResponseBase) variant.c("image");
        // The image load is skipped when the variant, its image or the image URL is absent.
        if (image != null && image.c("url") != null) {
            Glide.with(context).load((String) image.c("url")).into(holder.imageView);
        }
    }



    public static class OrderHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout;
        public ImageView imageView;
        public TextView productTitle;
        public TextView productCount;
        public TextView productPrice;

        public OrderHolder(View rowView, Context context) {
            super(rowView);
            this.rootLayout = (LinearLayout) rowView;

            imageView = (ImageView) rootLayout.findViewById(AlertViewIds.product_image);
            productTitle = (TextView) rootLayout.findViewById(AlertViewIds.product_title);
            productCount = (TextView) rootLayout.findViewById(AlertViewIds.count);
            productPrice = (TextView) rootLayout.findViewById(AlertViewIds.product_price);

        }
    }
}
