package com.belrito.base.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.alerts.AnalyticsTracker;
import app.alerts.AppHelper;
import app.model.Item;
import app.model.Menu;
import app.util.AppUtils;

import com.belrito.R;
import com.belrito.base.adapter.ProductDetailImagePagerAdapter;
import com.belrito.base.view.BelritoTextView;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;

/**
 * The "showPhoto" gallery: the stored product's images (extra "productId"), or a GALLERY menu's images
 * (extra "menuId"), full screen, from the page of extra "position". Leaving it (back or close) returns
 * RESULT_OK with "lastPosition", the page shown.
 */
public class CommonShowPhotoActivity extends BelritoBaseActivity {
    public Item product;
    public ViewPager photoPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        product = AppUtils.findProduct(Realm.getDefaultInstance(), getIntent().getStringExtra("productId"));
        Menu gallery = product == null && getIntent().hasExtra("menuId")
                ? AppUtils.findMenu(Realm.getDefaultInstance(), getIntent().getStringExtra("menuId")) : null;
        if (product == null && gallery == null) {
            finish();
            return;
        }
        List images = product != null ? product.getImages() : gallery.images;
        if (gallery != null) {
            AnalyticsTracker.getInstance().trackScreen(this, AnalyticsTracker.ScreenName.GALLERY_DETAIL.toString());
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        photoPager = new ViewPager(this);
        photoPager.setId(R.id.photoPager);
        photoPager.setAdapter(new ProductDetailImagePagerAdapter(this, new HashMap<>(), images, product, false));
        photoPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        root.addView(photoPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        BelritoTextView close = new BelritoTextView(this);
        close.setId(R.id.closeBtn);
        close.setText(R.string.button_title_close);
        close.setTextColor(Color.WHITE);
        int padding = AppHelper.dpToPx(this, 16);
        close.setPadding(padding, padding, padding, padding);
        close.setOnClickListener(v -> onBackPressed());
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        if (photoPager != null) {
            setResult(RESULT_OK, new Intent().putExtra("lastPosition", photoPager.getCurrentItem()));
        }
        super.onBackPressed();
    }
}
