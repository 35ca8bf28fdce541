package com.belrito.base.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alerts.AppHelper;
import app.listeners.PhotoClickListener;
import app.listeners.VariantAnimationListener;
import app.model.Item;
import app.model.TextStyle;
import app.model.Variant;
import app.shop.base.util.CartAnimationListener;
import app.util.AppUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.belrito.R;
import com.belrito.base.adapter.ProductVariantAdapter;
import com.belrito.base.view.BelritoTextView;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import io.realm.Realm;

import java.util.HashMap;

/**
 * The variant panel that add to cart opens for a product with more options than the product screen
 * shows (extras "productId" and "amount", request code 700): the product's photo (a tap opens the
 * gallery), its variants, and add to cart with the amount chosen on the product screen. A variant
 * added sets RESULT_OK (the product screen resets its quantity); close slides the panel out, then
 * leaves.
 */
public class ChooseVariantActivity extends BelritoBaseActivity {
    public String productId;
    public Item product;
    public LinearLayout variantLayout;
    public View closeButton;
    public RecyclerView variantList;
    public FrameLayout variantBackground;
    public BelritoTextView amountText, addToCartButton;
    public LottieAnimationView addToCartAnimation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productId = getIntent().getStringExtra("productId");
        product = AppUtils.findProduct(Realm.getDefaultInstance(), productId);
        if (product == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0x80000000);
        root.setOnClickListener(v -> close());
        variantLayout = new LinearLayout(this);
        variantLayout.setId(R.id.chooseVariantLy);
        variantLayout.setOrientation(LinearLayout.VERTICAL);
        variantLayout.setBackgroundColor(Color.WHITE);
        variantLayout.setClickable(true);
        int padding = AppHelper.dpToPx(this, 16);
        variantLayout.setPadding(padding, padding, padding, padding);

        LinearLayout header = new LinearLayout(this);
        header.setGravity(Gravity.CENTER_VERTICAL);
        ImageView photo = new ImageView(this);
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (product.getImageUrl() != null) {
            Glide.with(this).load(product.getImageUrl()).into(photo);
        }
        photo.setOnClickListener(new PhotoClickListener(this));
        header.addView(photo, new LinearLayout.LayoutParams(AppHelper.dpToPx(this, 64), AppHelper.dpToPx(this, 64)));
        BelritoTextView title = new BelritoTextView(this);
        title.applyFont(this, AppHelper.getFontResId(this, TextStyle.MEDIUM.toString()));
        title.setText(product.getTitle());
        title.setPadding(padding, 0, padding, 0);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        BelritoTextView close = new BelritoTextView(this);
        close.setId(R.id.closeBtn);
        close.setText(R.string.button_title_close);
        close.setOnClickListener(v -> close());
        closeButton = close;
        header.addView(close);
        variantLayout.addView(header);

        BelritoTextView chooseTitle = new BelritoTextView(this);
        chooseTitle.setText(R.string.choose_variant_title);
        chooseTitle.setPadding(0, padding, 0, padding / 2);
        variantLayout.addView(chooseTitle);
        variantBackground = new FrameLayout(this);
        variantList = new RecyclerView(this);
        variantList.setId(R.id.variants);
        variantList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        variantBackground.addView(variantList, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.dpToPx(this, 48)));
        variantLayout.addView(variantBackground);

        amountText = new BelritoTextView(this);
        amountText.setId(R.id.amount);
        amountText.setText(String.valueOf(getIntent().getIntExtra("amount", 1)));
        amountText.setVisibility(View.GONE);
        variantLayout.addView(amountText);
        addToCartButton = new BelritoTextView(this);
        addToCartButton.setId(R.id.addtoCart);
        addToCartButton.setGravity(Gravity.CENTER);
        addToCartButton.setTextColor(AppHelper.getSecondaryColor());
        addToCartButton.setBackgroundColor(AppHelper.getPrimaryColor());
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.base_add_to_cart_height));
        buttonParams.topMargin = padding;
        variantLayout.addView(addToCartButton, buttonParams);
        root.addView(variantLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        addToCartAnimation = new LottieAnimationView(this);
        addToCartAnimation.setAnimation("addtocart.json");
        addToCartAnimation.setVisibility(View.GONE);
        addToCartAnimation.addAnimatorListener(new CartAnimationListener(addToCartButton, addToCartAnimation));
        root.addView(addToCartAnimation, new FrameLayout.LayoutParams(AppHelper.dpToPx(this, 120), AppHelper.dpToPx(this, 120), Gravity.CENTER));
        setContentView(root);

        ProductVariantAdapter adapter = new ProductVariantAdapter(this, AppHelper.toVariantList(product.getVariants()), this::showVariant);
        variantList.setAdapter(adapter);
        showVariant(null);
        addToCartButton.setOnClickListener(v -> {
            HashMap<String, Integer> before = new HashMap<>(com.belrito.BelritoApplication.instance.getCart());
            AppHelper.onCartButtonClick(this, addToCartButton, product, amountText, variantList, addToCartAnimation, null, getHandler(), variantBackground, null);
            if (!before.equals(com.belrito.BelritoApplication.instance.getCart())) {
                setResult(RESULT_OK);
            }
        });
        YoYo.with(Techniques.SlideInUp).duration(300).playOn(variantLayout);
    }

    /** The button's state for the chosen variant, as onCartButtonClick reads it: add, choose first, or notify me. */
    public void showVariant(@Nullable Variant variant) {
        if (variant == null) {
            addToCartButton.setAlpha(0.99f);
            addToCartButton.setText(R.string.product_detail_add_to_cart);
        } else if (variant.isAvailableForSale()) {
            addToCartButton.setAlpha(1f);
            addToCartButton.setText(R.string.product_detail_add_to_cart);
        } else {
            addToCartButton.setAlpha(0.98f);
            addToCartButton.setText(R.string.product_detail_notify_me);
        }
    }

    /** Slides the panel out; VariantAnimationListener leaves the screen at its end. */
    public void close() {
        YoYo.with(Techniques.SlideOutDown).duration(300).withListener(new VariantAnimationListener(this)).playOn(variantLayout);
    }
}
