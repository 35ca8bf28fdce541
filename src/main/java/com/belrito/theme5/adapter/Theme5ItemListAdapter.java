package com.belrito.theme5.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.alerts.AppHelper;
import app.model.Item;
import app.model.TextStyle;
import app.resources.AlertLayouts;
import app.util.ViewHelpers;
import lib.shop.theme.ViewIds;

import com.belrito.base.view.BelritoTextView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The theme5 product grid: image, title and price of each product, in the grid cell of the
 * showcase. A tap opens the product's detail screen with the ids of the whole list.
 */
public class Theme5ItemListAdapter extends RecyclerView.Adapter<Theme5ItemListAdapter.ItemHolder> {
    public final Context context;
    public List<Item> items;

    public Theme5ItemListAdapter(Context context, ArrayList<Item> items, String sourceType) {
        this.context = context;
        this.items = items;
    }

    /**
     * Appends a page; the caller refreshes the rows.
     */
    public void addItems(List<Item> newItems) {
        items.addAll(newItems);
    }

    public void setItems(List<Item> newItems) {
        items = newItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AlertLayouts.item_showcase_grid, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        Item product = items.get(position);
        holder.title.setText(product.getTitle());
        holder.price.setText(product.getFormattedPrice());
        if (product.getImageUrl() != null) {
            Glide.with(context).load(product.getImageUrl()).into(holder.image);
        } else {
            holder.image.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(v -> {
            String[] productIds = new String[items.size()];
            for (int i = 0; i < productIds.length; i++) {
                productIds[i] = items.get(i).getId();
            }
            int current = holder.getAdapterPosition();
            Intent intent = new Intent(context, AppHelper.getActivityClass("productDetail", true));
            intent.putExtra("productId", productIds[current]);
            intent.putExtra("productIdList", productIds);
            intent.putExtra("position", current);
            context.startActivity(intent);
        });
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final BelritoTextView title;
        public final BelritoTextView price;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(ViewIds.item_img);
            title = itemView.findViewById(ViewIds.itemTitleTv);
            price = itemView.findViewById(ViewIds.priceTv);
            ViewHelpers.setLocalizedText(TextStyle.MEDIUM, context, title, context);
            ViewHelpers.setLocalizedText(TextStyle.LIGHT, context, price, context);
        }
    }
}
