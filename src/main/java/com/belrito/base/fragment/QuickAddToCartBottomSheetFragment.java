package com.belrito.base.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alerts.AppHelper;
import app.fragment.listener.BottomSheetAnimationListener;
import app.fragment.listener.VariantClickListener;
import app.model.Item;
import app.model.Variant;
import app.model.events.UpdateCart;
import app.util.AppUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.adapter.ProductVariantAdapter;
import com.belrito.base.view.BelritoTextView;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;

/**
 * Quick add to cart: a sheet at the bottom of the screen with a stored product's variants (argument
 * "productId") and one button. A customizable product goes on to the design tool with the chosen
 * variant (VariantClickListener); any other product's chosen variant goes into the cart, the
 * add-to-cart animation plays and the sheet closes at its end (BottomSheetAnimationListener); a sold-out
 * variant offers the back-in-stock notice. Without a chosen variant the variant row flashes.
 */
public class QuickAddToCartBottomSheetFragment extends AppCompatDialogFragment {
    public Item product;
    public LinearLayout containerView;
    public FrameLayout warningView;
    public RecyclerView variantRecyclerView;
    public BelritoTextView actionButton;
    public LottieAnimationView animationLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        product = AppUtils.findProduct(Realm.getDefaultInstance(), requireArguments().getString("productId"));
        containerView = new LinearLayout(requireContext());
        containerView.setOrientation(LinearLayout.VERTICAL);
        containerView.setBackgroundColor(Color.WHITE);
        int padding = AppHelper.dpToPx(requireContext(), 16);
        containerView.setPadding(padding, padding, padding, padding);
        if (product == null) {
            dismiss();
            return containerView;
        }
        BelritoTextView title = new BelritoTextView(requireContext());
        title.setText(product.getTitle());
        containerView.addView(title);
        warningView = new FrameLayout(requireContext());
        variantRecyclerView = new RecyclerView(requireContext());
        variantRecyclerView.setId(R.id.variants);
        variantRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        ProductVariantAdapter adapter = new ProductVariantAdapter(requireContext(), AppHelper.toVariantList(product.getVariants()), variant -> {
        });
        if (adapter.variants.size() == 1) {
            adapter.selectedVariant = adapter.variants.get(0);
        }
        variantRecyclerView.setAdapter(adapter);
        warningView.addView(variantRecyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.dpToPx(requireContext(), 48)));
        containerView.addView(warningView);
        actionButton = new BelritoTextView(requireContext());
        actionButton.setId(R.id.addtoCart);
        actionButton.setGravity(Gravity.CENTER);
        actionButton.setText(R.string.product_detail_add_to_cart);
        actionButton.setTextColor(AppHelper.getSecondaryColor());
        actionButton.setBackgroundColor(AppHelper.getPrimaryColor());
        containerView.addView(actionButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.base_add_to_cart_height)));
        animationLayout = new LottieAnimationView(requireContext());
        animationLayout.setAnimation("addtocart.json");
        animationLayout.setVisibility(View.GONE);
        animationLayout.addAnimatorListener(new BottomSheetAnimationListener(this));
        containerView.addView(animationLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.dpToPx(requireContext(), 80)));
        if (product.isCustomizable()) {
            String text = new String(Base64.decode(product.getId(), Base64.DEFAULT), StandardCharsets.UTF_8);
            actionButton.setOnClickListener(new VariantClickListener(this, text.replace("gid://shopify/Product/", "")));
        } else {
            actionButton.setOnClickListener(this::onAddClick);
        }
        return containerView;
    }

    public void onAddClick(View view) {
        Variant variant = ((ProductVariantAdapter) variantRecyclerView.getAdapter()).selectedVariant;
        if (variant == null) {
            // No product id: the listener flashes the variant row.
            new VariantClickListener(this, null).onClick(view);
        } else if (!variant.isAvailableForSale()) {
            AppHelper.showNotifyMeDialog(requireActivity(), variant, product, false);
        } else {
            BelritoApplication.instance.addToCart(variant.getId(), 1);
            EventBus.getDefault().post(new UpdateCart());
            animationLayout.setVisibility(View.VISIBLE);
            animationLayout.playAnimation();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
