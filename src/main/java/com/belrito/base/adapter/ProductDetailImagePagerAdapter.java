package com.belrito.base.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.alerts.AppHelper;
import app.model.ContactRecord;
import app.model.Item;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

/**
 * The product screen's image gallery: one page per product image. Each page's ImageView is kept in
 * the given map under "currentImage" + position, where the screen finds the shown image. With
 * openGallery, tapping an image opens the photo screen (when one is present) for a result (request
 * code 1, "lastPosition").
 */
public class ProductDetailImagePagerAdapter extends PagerAdapter {
    public final Activity activity;
    public final HashMap<String, ImageView> imageViews;
    public final List images;
    public final Item product;
    public final boolean openGallery;

    public ProductDetailImagePagerAdapter(Activity activity, HashMap<String, ImageView> imageViews, List images, Item product, boolean openGallery) {
        this.activity = activity;
        this.imageViews = imageViews;
        this.images = images;
        this.product = product;
        this.openGallery = openGallery;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ContactRecord image = (ContactRecord) images.get(position);
        if (image != null && image.getUrl() != null) {
            Glide.with(activity).load(image.getUrl()).into(imageView);
        }
        if (openGallery) {
            imageView.setOnClickListener(v -> {
                Class photoActivity = AppHelper.getActivityClass("showPhoto", false);
                if (photoActivity != null) {
                    Intent intent = new Intent(activity, photoActivity);
                    intent.putExtra("productId", product.getId());
                    intent.putExtra("position", position);
                    activity.startActivityForResult(intent, 1);
                }
            });
        }
        imageViews.put("currentImage" + position, imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        imageViews.remove("currentImage" + position);
    }
}
