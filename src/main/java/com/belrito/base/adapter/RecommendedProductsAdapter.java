package com.belrito.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.alerts.AppHelper;
import app.model.Item;
import app.model.TextStyle;

import com.belrito.base.view.BelritoTextView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The product screen's horizontal list of recommended products: image, title and price. A tap
 * opens the product's own detail screen.
 */
public class RecommendedProductsAdapter extends RecyclerView.Adapter<RecommendedProductsAdapter.ProductHolder> {
    public final Context context;
    public ArrayList<Item> products;

    public RecommendedProductsAdapter(Context context, ArrayList<Item> products) {
        this.context = context;
        this.products = products;
    }

    public void updateProducts(ArrayList<Item> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int width = AppHelper.dpToPx(context, 140);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = AppHelper.dpToPx(context, 8);
        layout.setLayoutParams(params);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        layout.addView(image, new LinearLayout.LayoutParams(width, AppHelper.dpToPx(context, 180)));
        BelritoTextView title = new BelritoTextView(context);
        title.setMaxLines(2);
        title.setCustomFont(context, AppHelper.getFontResId(context, TextStyle.DEFAULT.toString()));
        layout.addView(title);
        BelritoTextView price = new BelritoTextView(context);
        price.setCustomFont(context, AppHelper.getFontResId(context, TextStyle.MEDIUM.toString()));
        layout.addView(price);
        return new ProductHolder(layout, image, title, price);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
        Item product = products.get(position);
        holder.title.setText(product.getTitle());
        holder.price.setText(product.getFormattedPrice());
        if (product.getImageUrl() != null) {
            Glide.with(context).load(product.getImageUrl()).into(holder.image);
        } else {
            holder.image.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(v -> {
            String[] productIds = {product.getId()};
            Intent intent = new Intent(context, AppHelper.getActivityClass("productDetail", true));
            intent.putExtra("productId", productIds[0]);
            intent.putExtra("productIdList", productIds);
            intent.putExtra("position", 0);
            context.startActivity(intent);
        });
    }

    public static class ProductHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final BelritoTextView title;
        public final BelritoTextView price;

        public ProductHolder(LinearLayout layout, ImageView image, BelritoTextView title, BelritoTextView price) {
            super(layout);
            this.image = image;
            this.title = title;
            this.price = price;
        }
    }
}
