package com.belrito.theme5.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.alerts.AlertDialogHelper;
import app.alerts.AppConstants;
import app.alerts.AppHelper;
import app.model.AppConfig;
import app.model.ContactRecord;
import app.model.Item;
import app.model.Variant;
import b.s.f.r.model.VariantModel;
import b.s.f.r.model.WrapperModel;
import app.model.Menu;
import app.resources.AlertIcons;
import app.resources.AlertStrings;
import app.resources.AlertViewIds;
import app.util.AppUtils;
import app.util.ViewHelpers;
import b.s.f.r.model.JsonModel;
import lib.store.base.model.LogoutItem;
import lib.store.base.util.BundleBuilder;
import lib.store.theme.ViewIds;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.adapter.ProductVariantAdapter;
import com.belrito.base.view.BelritoTextView;
import com.belrito.base.fragment.BaseFragment;
import com.bumptech.glide.Glide;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Base of the theme5 screens: the launch extras, the drawer's menu rows, and opening a menu row's
 * page in the container. Subclasses receive the event bus's events while they live.
 */
public class Theme5BaseActivity extends ThemeBaseActivity {
    /**
     * The extras the screen was started with (deep link or notification ids); null without extras.
     */
    public Bundle launchExtras;
    /**
     * Drawer rows: the top-level stored menus in order (Menu), then the log-out row (LogoutItem)
     * while a customer is logged in.
     */
    public ArrayList<Object> menuItems = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchExtras = getIntent().getExtras();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public Context getActivityContext() {
        return this;
    }

    /**
     * Reads the menu rows from the realm (the load is synchronous), then runs the callback if one
     * is given. Children of GROUP rows stay under their group; inactive menus are left out.
     */
    public void loadMenuItems(@Nullable Runnable onLoaded) {
        ArrayList<Object> items = new ArrayList<>();
        for (Menu menu : AppUtils.getMenus(Realm.getDefaultInstance())) {
            if (TextUtils.isEmpty(menu.getParentId()) && !Boolean.FALSE.equals(menu.realmGetActive())) {
                items.add(menu);
            }
        }
        if (BelritoApplication.instance.loggedIn) {
            items.add(new LogoutItem(getString(AlertStrings.alert_title_logout)));
        }
        menuItems = items;
        if (onLoaded != null) {
            onLoaded.run();
        }
    }

    /**
     * Opens what a menu row stands for. Pages (showcase, categories, pages, URL, blog, account,
     * orders ...) replace the container's content after animationDuration ms, clearing the back
     * stack, as does the loyalty page; a category page gets its collection's id (categoryId). The
     * basket, chat, login and a policy open their activities; the log-out row asks first. A page
     * whose screen is not present is not opened.
     */
    public void openMenuItem(Object item, @Nullable Bundle extras) {
        if (item instanceof LogoutItem) {
            AlertDialogHelper helper = new AlertDialogHelper(this);
            helper.showQuestionDialog(
                    BelritoApplication.instance.getResources().getString(AlertStrings.alert_title_logout),
                    BelritoApplication.instance.getResources().getString(AlertStrings.logout_alert_message),
                    () -> {
                        AppHelper.signOut();
                        EventBus.getDefault().post(new JsonModel());
                    },
                    BelritoApplication.instance.getResources().getString(AlertStrings.alert_title_logout).toUpperCase(),
                    BelritoApplication.instance.getResources().getString(AlertStrings.button_title_cancel).toUpperCase());
            return;
        }
        if (!(item instanceof Menu)) {
            return;
        }
        Menu menu = (Menu) item;
        String type = menu.getType();
        if (type == null || type.equals("GROUP")) {
            return;
        }
        if (type.equals("SHOPNEY_MESSAGE")) {
            AppHelper.openChatScreen(this);
            return;
        }
        if (type.equals("BASKET")) {
            startActivityByName("basket");
            return;
        }
        if (type.equals("LOYALTY")) {
            AppHelper.openLoyaltyScreen(this, ThemeBaseActivity.animationDuration, 2);
            return;
        }
        if (type.equals("POLICY")) {
            startActivity(new Intent(this, AppHelper.getActivityClass("policyInfo", false))
                    .putExtra("policyUrl", menu.realmGetLink()).putExtra("title", menu.getTitle()));
            return;
        }
        if ((type.equals("MY_ACCOUNT") || type.equals("MY_ORDER")) && !BelritoApplication.instance.loggedIn) {
            startActivityByName("login");
            return;
        }
        // An all-collection menu whose kind is ALL_PRODUCT lists every product.
        String pageType = type;
        if (type.equals("ALL_COLLECTION") && "ALL_PRODUCT".equals(menu.allCollectionType)) {
            pageType = "ALL_PRODUCT";
        }
        String pageName;
        try {
            pageName = AppConstants.PageType.valueOf(pageType).toString();
        } catch (IllegalArgumentException e) {
            return;
        }
        BundleBuilder bundleBuilder = new BundleBuilder();
        bundleBuilder.values.put("from", pageType);
        bundleBuilder.values.put("menuId", menu.getId());
        bundleBuilder.values.put("menuName", menu.getTitle());
        bundleBuilder.values.put("categoryId", menu.getShopifyCategoryUniqueId());
        Bundle args = bundleBuilder.build();
        if (extras != null) {
            args.putAll(extras);
        }
        BaseFragment fragment = AppHelper.createFragment(pageName, true, this, args);
        if (fragment == null) {
            return;
        }
        replaceFragment(AlertViewIds.container, this, fragment, ThemeBaseActivity.animationDuration, pageType, true);
    }

    public final void startActivityByName(String name) {
        Class activityClass = AppHelper.getActivityClass(name, false);
        if (activityClass != null) {
            startActivity(new Intent(this, activityClass));
        }
    }

    /**
     * Replaces the container's fragment after delay ms (fading). With backFragment the back stack is
     * cleared first, so the new page is a root page.
     */
    public void replaceFragment(@IdRes int container, FragmentActivity activity, Fragment fragment, int delay, @Nullable String tag, boolean backFragment) {
        AppHelper.replaceFragmentDelayed(container, activity, fragment, delay, tag, backFragment, 2);
    }

    /**
     * Fills the product screen's variant picker (the "variants" list in variantLayout) and keeps
     * the add-to-cart button, the prices and the gallery in step with the chosen variant. The
     * button's alpha tells onCartButtonClick what a tap does: 1 adds to the basket, 0.99 asks for
     * a variant first, 0.98 offers a back-in-stock notice. A product with one variant has it chosen
     * from the start. Choosing posts WrapperModel, clearing posts VariantModel.
     */
    public void bindProductViews(Activity activity, Item product, FrameLayout variantLayout, BelritoTextView addToCartButton, ViewPager imagePager, ImageView animationImage, BelritoTextView priceText, BelritoTextView salePriceText, Drawable background, Drawable notifyBackground) {
        RecyclerView variantList = variantLayout.findViewById(app.shop.theme.R.id.variants);
        ArrayList<Variant> variants = AppHelper.toVariantList(product.getVariants());
        ProductVariantAdapter adapter = new ProductVariantAdapter(activity, variants, variant -> {
            showVariant(product, variant, addToCartButton, imagePager, priceText, salePriceText, background, notifyBackground);
            if (variant != null) {
                EventBus.getDefault().post(new WrapperModel(variant, true));
            } else {
                EventBus.getDefault().post(new VariantModel());
            }
        });
        if (variants.size() == 1) {
            adapter.selectedVariant = variants.get(0);
        }
        variantList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        variantList.setAdapter(adapter);
        showVariant(product, adapter.selectedVariant, addToCartButton, imagePager, priceText, salePriceText, background, notifyBackground);
    }

    public void showVariant(Item product, @Nullable Variant variant, BelritoTextView addToCartButton, ViewPager imagePager, BelritoTextView priceText, BelritoTextView salePriceText, Drawable background, Drawable notifyBackground) {
        if (variant == null) {
            addToCartButton.setBackground(background);
            addToCartButton.setAlpha(0.99f);
            addToCartButton.setText(com.belrito.R.string.product_detail_add_to_cart);
            addToCartButton.setTextColor(AppHelper.getSecondaryColor());
            return;
        }
        if (variant.isAvailableForSale()) {
            addToCartButton.setBackground(background);
            addToCartButton.setAlpha(1f);
            addToCartButton.setText(com.belrito.R.string.product_detail_add_to_cart);
            addToCartButton.setTextColor(AppHelper.getSecondaryColor());
        } else {
            // The notice's background takes the secondary colour, its label the primary one.
            addToCartButton.setBackground(notifyBackground);
            addToCartButton.setAlpha(0.98f);
            addToCartButton.setText(com.belrito.R.string.product_detail_notify_me);
            addToCartButton.setTextColor(AppHelper.getPrimaryColor());
        }
        if (variant.getPrice() != null) {
            salePriceText.setVisibility(View.VISIBLE);
            salePriceText.setText(AppHelper.formatCurrency(variant.getPrice(), variant.getCurrencyCode()));
        }
        if (variant.getOriginalPrice() != null && variant.getPrice() != null && variant.getOriginalPrice() > variant.getPrice()) {
            priceText.setVisibility(View.VISIBLE);
            priceText.setText(AppHelper.formatCurrency(variant.getOriginalPrice(), variant.getCurrencyCode()));
            priceText.setPaintFlags(priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            priceText.setVisibility(View.GONE);
        }
        if (variant.imageUrl != null && product.getImages() != null) {
            for (int i = 0; i < product.getImages().size(); i++) {
                if (variant.imageUrl.equals(((ContactRecord) product.getImages().get(i)).getUrl())) {
                    imagePager.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    /**
     * Applies the configured status bar colour and shows the shop's logo, or the logo placeholder
     * as the drawer header does, in the toolbar (the brand image that replaces the title on the
     * home page).
     */
    public void initCommonViews() {
        AppHelper.setStatusBarColor(this, AppHelper.getStatusBarHex());
        ImageView brandImage = findViewById(ViewIds.compIv);
        AppConfig appConfig = AppUtils.getAppConfig(Realm.getDefaultInstance());
        if (brandImage != null && appConfig != null && !TextUtils.isEmpty(appConfig.getLogoUrl())) {
            Glide.with(this).load(appConfig.getLogoUrl()).into(brandImage);
        } else if (brandImage != null) {
            ViewHelpers.loadImageIntoView(AlertIcons.logo_placeholder, Glide.with(this), brandImage);
        }
    }
}
