/*
 * Shows one product from the local Realm store and handles the actions a shopper can take on it.
 * onCreate looks the product up by the "productId" extra and finishes at once if it is missing. It
 * then fills the image pager, prices, description, size chart, variant area, customize button and
 * quantity controls, and starts two optional background requests (review summary and
 * recommendations) whose callbacks update views on the UI thread. After that, EventBus events keep
 * the state current: selectedVariant is set or cleared by variant events and read when an
 * AddToCartEvent arrives. The lifecycle methods forward pause, resume and destroy to the
 * description WebView, and they also refresh the cart badge and send view analytics.
 */
package com.belrito.theme5.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.AppUtils;
import app.shop.request.AppStartupManager;
import app.shop.request.ResultListener;
import app.shop.request.ReviewSummaryCallback;
import app.model.AnalyticsEvent;
import app.model.RuleSetListTypeToken;
import app.model.Item;
import app.model.LabelEntry;
import app.model.ReviewSummary;
import app.model.ShopConfig;
import app.model.TextStyle;
import app.model.Variant;
import app.model.events.UpdateCart;
import b.s.f.r.model.DiscountModel;
import b.s.f.r.model.VariantModel;
import b.s.f.r.model.WrapperModel;
import app.shop.base.model.event.cart.AddToCartEvent;
import b.s.f.r.rule.RuleCondition;
import b.s.f.r.rule.RuleSet;
import app.alerts.AnalyticsTracker;
import app.alerts.AppConstants;
import app.alerts.AppHelper;
import app.shop.base.util.CartAnimationListener;
import app.shop.base.util.ShareImageTarget;
import app.shop.theme.R;
import app.product.listener.CustomizeButtonListener;
import app.product.listener.ProductLayoutListener;
import app.product.listener.QuantityDecrementListener;
import app.product.listener.QuantityIncrementListener;
import app.product.listener.ReviewClickListener;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import b.v.a.g8;
import b.v.a.h8;
import b.v.a.m_2;
import b.v.a.w8;
import com.shopify.graphql.support.Query;

import com.airbnb.lottie.LottieAnimationView;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.SizeGuideActivity;
import com.belrito.base.activity.chat.MessageScreenActivity;
import com.belrito.base.adapter.ProductDetailImagePagerAdapter;
import com.belrito.base.adapter.RecommendedProductsAdapter;
import com.belrito.base.util.ActivityFunction;
import com.belrito.base.view.BelritoTextView;
import com.belrito.base.view.ShopneyChatButton;
import com.belrito.base.view.ShopneyFavoriteView;
import com.belrito.theme5.fragment.Theme5CategoryFragment;
import com.viewpagerindicator.CirclePageIndicator;

import io.realm.Realm;
import io.realm.RealmList;

import io.swagger.client.api.IntegrationEndpointsApi;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityFunction
public class Theme5ProductDetailActivity extends Theme5BaseActivity{

    /**
     * The product loaded in onCreate; it stays null when the lookup fails, and onResume and
     * onEvent check for that.
     */
    public Item product;
    public ShopneyFavoriteView favoriteView;
    public WebView descriptionWebView;
    public BelritoTextView productNameText, quantityText, priceText, salePriceText, addToCartButton, vendorText;
    /**
     * Passed to the image pager adapter, which fills it; it is rebuilt each time onCreate runs.
     */
    public HashMap<String,ImageView> imageViews;
    public ImageView plusButton,minusButton, animationImage;
    public BelritoTextView amountText;
    public ViewPager imagePager;
    public CirclePageIndicator pageIndicator;
    public String productId;
    public LottieAnimationView addToCartAnimation;
    public ViewGroup summaryLayout;
    /**
     * Request code that onActivityResult compares against to know that a gallery result carries a
     * "lastPosition" extra.
     */
    public int requestCode =1;
    public FrameLayout variantLayout,productInfoTabs,variantBackground;
    public NestedScrollView detailScroll;
    public View addToCartRoot;
    public View toolbarAlphaView;
    public ReviewSummary reviewSummary;
    public LinearLayout customizeLayout, feedbackLayout;
    public BelritoTextView customizeText, shareLabel, feedbackLabel;
    public ImageView customizeIcon;
    public boolean initialized = false;

    public RecyclerView relatedProductsRecycler;
    public LinearLayoutManager relatedLayoutManager;
    /**
     * Set by onVariantSelectEvent and cleared by onVariantDeselectEvent; when it is null,
     * add-to-cart falls back to the product's first variant.
     */
    public Variant selectedVariant;
    // the array of products used to fill the related recycler view
    public ArrayList<Item> recommendedProducts = new ArrayList<>();
    public BelritoTextView recommendedTitle;
    /**
     * Created over recommendedProducts, and later given a fresh copy of the fetched list through
     * updateProducts.
     */
    public RecommendedProductsAdapter recommendedAdapter;
    public View noRecommendedView;

    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.setStatusBarColor(Theme5ProductDetailActivity.this , getResources().getString(R.color.base_white));
        setContentView(R.layout.activity_product_detail_theme5);

        productId = getIntent().getStringExtra("productId");
        relatedProductsRecycler = (RecyclerView)findViewById(R.id.relatedProductsRecycler);
        recommendedTitle = (BelritoTextView)findViewById(R.id.recommendedProductsRecyclerTitle);
        recommendedTitle.applyFont(this, AppHelper.getFontResId(this, TextStyle.MEDIUM.toString()));
        recommendedTitle.setText(AppHelper.capitalizeWords(getResources().getString(R.string.recommended_products_title)));
        relatedLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false);
        recommendedAdapter = new RecommendedProductsAdapter(this, recommendedProducts);
        noRecommendedView = findViewById(R.id.noRecommendedView);
        relatedProductsRecycler.setLayoutManager(relatedLayoutManager);
        relatedProductsRecycler.setAdapter(recommendedAdapter);
        vendorText = (BelritoTextView) findViewById(R.id.vendorTv);
        vendorText.applyFont(this, AppHelper.getFontResId(this, TextStyle.DEFAULT.toString()));
        addToCartRoot = findViewById(R.id.addToCartRootLy);
        shareLabel = (BelritoTextView)findViewById(R.id.shareLbl);
        feedbackLabel = (BelritoTextView)findViewById(R.id.feedbackLbl);
        feedbackLayout = (LinearLayout) findViewById(R.id.feedbackLy);
        shareLabel.applyFont(this, AppHelper.getFontResId(this, TextStyle.DEFAULT.toString()));
        feedbackLabel.applyFont(this, AppHelper.getFontResId(this, TextStyle.DEFAULT.toString()));
        addToCartAnimation = (LottieAnimationView) findViewById(R.id.addToCartAnimation);
        favoriteView = (ShopneyFavoriteView)findViewById(R.id.favoriteLv);
        priceText = (BelritoTextView)findViewById(R.id.price);
        favoriteView.setAnimation("favorite.json");

        salePriceText = (BelritoTextView)findViewById(R.id.salePrice);
        summaryLayout = (ViewGroup) findViewById(R.id.summaryLy);
        productNameText = (BelritoTextView)findViewById(R.id.product_name);
        ImageView shareIcon = (ImageView)findViewById(R.id.share);
        animationImage = (ImageView)findViewById(R.id.animationImage);
        FrameLayout backView = (FrameLayout)findViewById(R.id.backBtn);
        imagePager = (ViewPager)findViewById(R.id.image_pager);
        pageIndicator = (CirclePageIndicator)findViewById(R.id.titles);

        addToCartButton = (BelritoTextView)findViewById(R.id.addtoCart);
        ImageView feedbackIcon = (ImageView)findViewById(R.id.feedback);
        ShopneyChatButton.setImageDrawableByType(this, feedbackIcon);
        quantityText = (BelritoTextView)findViewById(R.id.quantity_tv);
        amountText = (BelritoTextView)findViewById(R.id.amount);
        amountText.applyFont(this, AppHelper.getFontResId(this, TextStyle.MEDIUM.toString()));

        plusButton = (ImageView)findViewById(R.id.plus);
        minusButton = (ImageView)findViewById(R.id.minus);
        FrameLayout cartView = (FrameLayout)findViewById(R.id.cart_button);
        cartView.setOnClickListener(v -> startActivityByName("basket"));
        productInfoTabs = (FrameLayout)findViewById(R.id.product_info_tabs);
        variantLayout = (FrameLayout)findViewById(R.id.variant_layout);
        variantBackground = (FrameLayout)findViewById(R.id.variant_bg);
        detailScroll = (NestedScrollView)findViewById(R.id.detail_scroll);

        productNameText.applyFont(this, AppHelper.getFontResId(this, TextStyle.MEDIUM.toString()));
        quantityText.applyFont(this, AppHelper.getFontResId(this, TextStyle.LIGHT.toString()));
        quantityText.setSpacing(0.125f);
        productNameText.setSpacing(0.075f);
        salePriceText.applyFont(this, AppHelper.getFontResId(this, TextStyle.DEFAULT.toString()));
        priceText.applyFont(this, AppHelper.getFontResId(this, TextStyle.DEFAULT.toString()));
        addToCartButton.setTextColor(AppHelper.getSecondaryColor());
        addToCartButton.applyFont(this, AppHelper.getFontResId(this, TextStyle.MEDIUM.toString()));
        addToCartButton.setSpacing(0.125f);

        favoriteView.setOnClickListener(v -> onFavoriteClick());

        shareIcon.setOnClickListener((View.OnClickListener) v -> onShareClick());

        backView.setVisibility(View.VISIBLE);
        // Feedback entry visibility comes straight from the app config held in the default Realm.
        if(AppUtils.getAppConfig(Realm.getDefaultInstance()).isFeedbackEnabled()) {
            feedbackLayout.setVisibility(View.VISIBLE);
        }else{
            feedbackLayout.setVisibility(View.GONE);
        }

        feedbackIcon.setOnClickListener((View.OnClickListener) this::onFeedbackClick);
        backView.setOnClickListener(v -> onBackPressed());

        toolbarAlphaView = findViewById(R.id.toolbarAlphaView);
        toolbarAlphaView.setAlpha(0);
        detailScroll.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // The toolbar overlay fades in as the user scrolls. The divisor is the content height
            // minus the screen height plus 56dp. For example, 2000px of content on a 1600px screen
            // with 56dp = 168px gives 568, so scrollY 284 sets alpha to 0.5. The alpha stays
            // within 0..1; short content (divisor 0 or less) shows the overlay once scrolled.
            float range = (detailScroll.getChildAt(0).getHeight() - AppHelper.getScreenHeight(Theme5ProductDetailActivity.this)) +AppHelper.dpToPx(Theme5ProductDetailActivity.this,56);
            float alpha = range <= 0 ? (detailScroll.getScrollY() > 0 ? 1 : 0) : (float) detailScroll.getScrollY() / range;
            toolbarAlphaView.setAlpha(Math.max(0f, Math.min(1f, alpha)));
        });

        BelritoTextView commentNumber = (BelritoTextView) findViewById(R.id.comment_number);
        commentNumber.applyFont(this, AppHelper.getFontResId(this, TextStyle.MEDIUM.toString()));
        LinearLayout ratingBarLinearLayout = (LinearLayout) findViewById(R.id.ratingBarLinearLayoutRB);
        MaterialRatingBar ratingBar = (MaterialRatingBar) findViewById(R.id.rating);
        ratingBarLinearLayout.setVisibility(View.GONE);
        ratingBar.setIsIndicator(true);
        ratingBar.setActivated(false);
        ratingBar.setStepSize(0.1f);
        ratingBar.setRating(0f);
        // The review summary is only requested when the shop config has a "review" key; otherwise
        // the rating row stays hidden at rating 0.
        if(ShopConfig.hasConfigKey("review")) {
            // the product id is a base64 encoded gid; the numeric part is needed here
            long finalId = 0;
            try {
                byte[] data = Base64.decode(productId, Base64.DEFAULT);
                String text = new String(data, "UTF-8");
                String longId = text.replace("gid://shopify/Product/", "");
                finalId = Long.parseLong(longId);
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }

            String formattedId = String.valueOf(finalId);
            // The callback only acts on success. It takes the summary from response[0] and moves
            // to the UI thread before it touches any view, so a failed fetch leaves the rating row
            // hidden.
            ResultListener fetchCallback = (success, response)-> {
                if (success){
                    reviewSummary = (ReviewSummary) response[0];
                    runOnUiThread(() -> {
                        ratingBarLinearLayout.setVisibility(View.VISIBLE);
                        // With more than zero reviews the label shows the count in parentheses,
                        // such as "(12)". Otherwise the label invites the user to write a review.
                        if(reviewSummary.getReviewCount() > 0) {
                            commentNumber.setText(BelritoApplication.getAppContext()
                                    .getResources().getString(R.string.reivew_common_title_reviews) + " (" + reviewSummary.getReviewCount() + ")");
                        }else{
                            commentNumber.setText(BelritoApplication.getAppContext()
                                    .getResources().getString(R.string.review_list_action_button_title_write));
                        }
                        ratingBar.setRating(reviewSummary.getRating());
                        ratingBarLinearLayout.setOnClickListener(new ReviewClickListener(Theme5ProductDetailActivity.this));
                    });

                }

            };
            //fetch reviews
            IntegrationEndpointsApi reviewsApi = null;
            // Any exception while setting up or calling the review client is swallowed, which
            // leaves the rating row hidden.
            try{
                reviewsApi = new IntegrationEndpointsApi(BelritoApplication.instance.integrationApiClient);
                reviewsApi.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
                reviewsApi.getReviewSummary(formattedId, new ReviewSummaryCallback(fetchCallback));
            }catch(Exception e){
            }
        }

        // Returning right after finish() stops onCreate from reading a null product; onResume
        // guards the same case separately.
        product = AppUtils.findProduct(Realm.getDefaultInstance(), productId);
        if (product == null) {
            finish();
            return;
        }

        if(ShopConfig.hasConfigKey("sizechart")) {
            ViewGroup sizeChartLayout = (ViewGroup) findViewById(R.id.sizeChartLy);
            RuleSet sizeChartRuleDynamic = null;
            // A product whose only variant has an empty first option value never gets a size
            // chart, and the config is not read at all for it.
            if (product != null && !(product.getVariants() != null && product.getVariants().size() == 1
                    && product.getVariants().get(0).getSelectedOptions() != null
                    && product.getVariants().get(0).getSelectedOptions().size() > 0
                    && TextUtils.isEmpty(product.getVariants().get(0).getSelectedOptions().get(0).getValue()))) {
                String sizeCharts = "";
                if (AppUtils.getShopConfigs() != null && AppUtils.getShopConfigs().size() > 0) {
                    // If several entries hold the key "sizeCharts", the last one found wins,
                    // because each match overwrites sizeCharts.
                    for (ShopConfig shopConfig : AppUtils.getShopConfigs()) {
                        if ("sizechart".equals(shopConfig.getKey())) {
                            for (LabelEntry le : (RealmList<LabelEntry>) shopConfig.getValues()) {
                                if ("sizeCharts".equals(le.getKey())) {
                                    sizeCharts = le.getValue();
                                }
                            }
                        }
                    }
                }
                ArrayList<RuleSet> ruleSets = new ArrayList<>();
                if (!TextUtils.isEmpty(sizeCharts)) {
                    try {
                        Type listType = new RuleSetListTypeToken().getType();
                        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
                        b.m.a.a_2.a(gsonBuilder);
                        // The JSON list is parsed with a Gson configured by the helper call above;
                        // any parse failure sets ruleSets to null, which hides the size chart.
                        ruleSets = (ArrayList<RuleSet>) gsonBuilder.create().fromJson(sizeCharts, listType);
                    } catch (Exception e) {
                        ruleSets = null;
                    }
                    if (ruleSets != null && ruleSets.size() != 0) {
                        // Rule sets are tried in list order and the first one that matches is
                        // used. Null entries are skipped.
                        for (RuleSet rs : ruleSets) {
                            ArrayList<Boolean> results = new ArrayList<>();
                            boolean matchVendor = false;
                            if (rs == null) {
                                continue;
                            }
                            // Each known condition type adds one Boolean to results, and every
                            // comparison ignores case. Conditions of other types add nothing, so
                            // with only unknown types an "ALL" set matches (no false) and any
                            // other set does not (no true).
                            if (rs.conditions != null && rs.conditions.size() > 0) {
                                for (RuleCondition rc : rs.conditions) {
                                    if ("product_tag".equals(rc.type)) {
                                        if ("not_equal".equals(rc.operator)) {
                                            boolean noneTagsMatch = true;
                                            // For product_tag, "not_equal" passes only when no tag
                                            // matches the value; any other operator passes when at
                                            // least one tag matches.
                                            for (String tag : product.getTags()) {
                                                if (rc.value.equalsIgnoreCase(tag)) {
                                                    noneTagsMatch = false;
                                                    break;
                                                }
                                            }
                                            results.add(noneTagsMatch);
                                        } else {
                                            boolean atLeastOneMatch = false;
                                            for (String tag : product.getTags()) {
                                                if (rc.value.equalsIgnoreCase(tag)) {
                                                    atLeastOneMatch = true;
                                                    break;
                                                }
                                            }
                                            results.add(atLeastOneMatch);
                                        }
                                    } else if ("product_type".equals(rc.type)) {
                                        if ("not_equal".equals(rc.operator)) {
                                            if (rc.value.equalsIgnoreCase(product.getProductType())) {
                                                results.add(false);
                                            } else {
                                                results.add(true);
                                            }
                                        } else {
                                            if (rc.value.equalsIgnoreCase(product.getProductType())) {
                                                results.add(true);
                                            } else {
                                                results.add(false);
                                            }
                                        }
                                    } else if ("vendor".equals(rc.type)) {
                                        if ("not_equal".equals(rc.operator)) {
                                            if (rc.value.equalsIgnoreCase(product.getVendor())) {
                                                results.add(false);
                                            } else {
                                                results.add(true);
                                            }
                                        } else {
                                            if (rc.value.equalsIgnoreCase(product.getVendor())) {
                                                results.add(true);
                                            } else {
                                                results.add(false);
                                            }
                                        }
                                    }
                                }
                                // Example: results [true, false] fail under "ALL" but pass
                                // otherwise, and [true, true] pass under both.
                                if ("ALL".equals(rs.conditionType)) {
                                    matchVendor = !results.contains(false);
                                } else {
                                    matchVendor = results.contains(true);
                                }
                            } else {
                                // A rule set without conditions matches every product.
                                matchVendor = true;
                            }
                            if (matchVendor) {
                                sizeChartRuleDynamic = rs;
                                break;
                            }
                        }
                    }
                }
            }
            // When no rule matched, the row is hidden and its click handler is removed.
            if (sizeChartRuleDynamic == null) {
                sizeChartLayout.setVisibility(View.GONE);
                sizeChartLayout.setOnClickListener(null);
            } else {
                BelritoTextView sizeChartTv = (BelritoTextView) findViewById(R.id.sizeChartTv);
                ImageView sizeChartIv = (ImageView) findViewById(R.id.sizeChartIv);
                Glide.with(Theme5ProductDetailActivity.this).load(sizeChartRuleDynamic.icon).into(sizeChartIv);

                sizeChartTv.applyFont(Theme5ProductDetailActivity.this, AppHelper.getFontResId(Theme5ProductDetailActivity.this, TextStyle.LIGHT.toString()));
                sizeChartTv.setPaintFlags(sizeChartTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                sizeChartLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(sizeChartRuleDynamic.getTitle())) {
                    sizeChartTv.setText(sizeChartRuleDynamic.getTitle());
                }
                // The chosen rule set is put into the SizeGuideActivity intent under "sizeChart".
                final RuleSet copySizeChart = sizeChartRuleDynamic;
                sizeChartLayout.setOnClickListener(v -> {
                    Intent in = new Intent(Theme5ProductDetailActivity.this, SizeGuideActivity.class);
                    in.putExtra("sizeChart", copySizeChart);
                    startActivity(in);
                });
            }
        }

        final ViewGroup detailParentLayout = productInfoTabs;

        // The WebView is built only for a non-empty description, with JavaScript, DOM storage and
        // auto-play media enabled. The HTML is first passed through buildProductHtml and then
        // loaded with a null base URL.
        if (!TextUtils.isEmpty(product.getDescriptionHtml())) {
            FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            descriptionWebView = new WebView(Theme5ProductDetailActivity.this);
            descriptionWebView.setVisibility(View.VISIBLE);
            descriptionWebView.getSettings().setJavaScriptEnabled(true);
            descriptionWebView.getSettings().setDomStorageEnabled(true);
            descriptionWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            parms.topMargin = AppHelper.dpToPx(Theme5ProductDetailActivity.this,4);
            descriptionWebView.setLayoutParams(parms);
            String htmlString = product.getDescriptionHtml();
            htmlString = AppHelper.buildProductHtml(htmlString);
            descriptionWebView.loadDataWithBaseURL(null, htmlString, "text/html", "utf-8", null);
            detailParentLayout.addView(descriptionWebView);
        }else{
            if(descriptionWebView != null){
                descriptionWebView.setVisibility(View.GONE);
            }
        }

        // The vendor is shown only when it is non-empty and the app config allows vendors to be
        // visible.
        if (!TextUtils.isEmpty(product.getVendor()) && AppUtils.getAppConfig(Realm.getDefaultInstance()).isVendorVisible()) {
            vendorText.setVisibility(View.VISIBLE);
            vendorText.setText(product.getVendor());
        }else{
            vendorText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(product.getTitle())) {
            productNameText.setText(product.getTitle());
        }
        // When there is an original price, it is struck through and the sale price takes the
        // highlight color. When there is none, the sale price aligns to the start in the plain
        // color.
        if (!TextUtils.isEmpty(product.getFormattedOriginalPrice())) {
            priceText.setVisibility(View.VISIBLE);
            priceText.setText(product.getFormattedOriginalPrice());
            priceText.setPaintFlags(priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            salePriceText.setTextColor(getResources().getColor(R.color.base_dark_pink));
        }else{
            priceText.setVisibility(View.GONE);
            salePriceText.setGravity(Gravity.START);
            salePriceText.setTextColor(getResources().getColor(R.color.color_69));
        }

        if (!TextUtils.isEmpty(product.getFormattedPrice())) {
            salePriceText.setVisibility(View.VISIBLE);
            salePriceText.setText(product.getFormattedPrice());
        }else{
            salePriceText.setVisibility(View.GONE);
        }


        favoriteView.setFavorite(product.isFavorite());

        imageViews = new HashMap<>();
        // The 10dp page gap is only set when there is more than one image.
        if(product.getImages() != null && product.getImages().size() > 1) {
            imagePager.setPageMargin(AppHelper.dpToPx(Theme5ProductDetailActivity.this, 10));
        }
        imagePager.setAdapter(new ProductDetailImagePagerAdapter(Theme5ProductDetailActivity.this, imageViews, product.getImages(), product,true));
        pageIndicator.setViewPager(imagePager);
        pageIndicator.setFillColor(AppHelper.getPrimaryColor());
        pageIndicator.setPageColor(getResources().getColor(R.color.base_indicator));
        pageIndicator.setStrokeWidth(0);
        // The indicator is hidden for zero or one image. A null image list leaves it visible.
        if( product.getImages()!=null &&  product.getImages().size()<2) {
            pageIndicator.setVisibility(View.GONE);
        }
        // Two button backgrounds are tinted, one with the primary and one with the secondary
        // color, and both are passed to bindProductViews together with the price and variant
        // views.
        Drawable background = getResources().getDrawable(R.drawable.login_button_bg);
        AppHelper.setDrawableColor(background, AppHelper.getPrimaryColor());
        Drawable notifyBackground = getResources().getDrawable(R.drawable.notify_me_button_bg);
        AppHelper.setDrawableColor(notifyBackground, AppHelper.getSecondaryColor());
        bindProductViews(Theme5ProductDetailActivity.this,product,variantLayout,addToCartButton,imagePager,animationImage,priceText,salePriceText,background,notifyBackground);


        plusButton.setOnClickListener(new QuantityIncrementListener(Theme5ProductDetailActivity.this));
        minusButton.setOnClickListener(new QuantityDecrementListener(Theme5ProductDetailActivity.this));

        // A single variant without an option value (or without options) has nothing to pick.
        if (product.getVariants().size() == 1 && (product.getVariants().get(0).getSelectedOptions() == null || product.getVariants().get(0).getSelectedOptions().isEmpty()
                || TextUtils.isEmpty(product.getVariants().get(0).getSelectedOptions().get(0).getValue()))) {
            variantLayout.setVisibility(View.GONE);
        } else {
            variantLayout.setVisibility(View.VISIBLE);
        }
        // When there are more variant types than AppConstants.MAX_ATTEMPTS, the variant area is
        // hidden even if the check above showed it, and the add-to-cart button is shown at full
        // opacity.
        if(product.getVariantTypes() != null && product.getVariantTypes().size() > AppConstants.MAX_ATTEMPTS){
            variantLayout.setVisibility(View.GONE);
            addToCartButton.setAlpha(1.0f);
        }
        BelritoTextView addToCartButtonTemp = addToCartButton;
        final LottieAnimationView animationImageTemp = addToCartAnimation;
        animationImageTemp.setAnimation("addtocart.json");
        // The listener is attached to the Lottie view that plays "addtocart.json" and is given the
        // add-to-cart button as well.
        CartAnimationListener adapterAddToCart = new CartAnimationListener(addToCartButtonTemp,animationImageTemp);
        animationImageTemp.addAnimatorListener(adapterAddToCart);

        updateCartBadge();
        addToCartButtonTemp.setOnClickListener(v -> {
            // The last argument is the sum of the pager, summary and variant heights divided by 12
            // with integer division, then passed through dpToPx. For example 900 + 500 + 280 =
            // 1680 gives 140. The badge is refreshed right after the click is handled.
            AppHelper.onCartButtonClick(Theme5ProductDetailActivity.this, addToCartButtonTemp, product, amountText, (RecyclerView)findViewById(R.id.variants),addToCartAnimation, detailScroll, getHandler(),variantBackground, AppHelper.dpToPx(Theme5ProductDetailActivity.this, (imagePager.getHeight() + summaryLayout.getHeight() + variantLayout.getHeight()) / 12));
            updateCartBadge();
        });

        summaryLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ProductLayoutListener(Theme5ProductDetailActivity.this));


        customizeLayout = (LinearLayout)findViewById(R.id.customizeLy);
        customizeText = (BelritoTextView)findViewById(R.id.customizeTv);
        customizeIcon = (ImageView)findViewById(R.id.customizeIv);
        customizeText.applyFont(Theme5ProductDetailActivity.this, AppHelper.getFontResId(Theme5ProductDetailActivity.this, TextStyle.MEDIUM.toString()));
        customizeText.setSpacing(0.075f);
        customizeText.setTextColor(AppHelper.getPrimaryColor());
        customizeIcon.setColorFilter(AppHelper.getPrimaryColor(), PorterDuff.Mode.SRC_IN);

        // The customize button appears only when Zakeke is active, the description has the product
        // tag but not the design tag, and the product is customizable. In every other case
        // add-to-cart is shown.
        if(!ShopConfig.isZakekeEnabled() || product.getDescriptionHtml() == null || !product.getDescriptionHtml().contains("zakeke-product-tag") || product.getDescriptionHtml().contains("zakeke-design-tag") || !product.isCustomizable()){
            customizeLayout.setVisibility(View.GONE);
            addToCartRoot.setVisibility(View.VISIBLE);
        }else if("true".equals(ShopConfig.getConfigValue("zakeke","hideAddToCart"))){
            addToCartRoot.setVisibility(View.GONE);
        }

        // The same gid-to-number conversion as above; a failure leaves the id passed to the
        // customize listener as "0".
        long finalId = 0;
        try {
            byte[] data = Base64.decode(product.getId(), Base64.DEFAULT);
            String text = new String(data, "UTF-8");
            String longId = text.replace("gid://shopify/Product/","");
            finalId = Long.parseLong(longId);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        // This local productId hides the field for the rest of onCreate; the field still holds the
        // intent extra.
        String productId = String.valueOf(finalId);

        customizeLayout.setOnClickListener(new CustomizeButtonListener(Theme5ProductDetailActivity.this,productId));

        // related products/recommended products layout
        if (AppUtils.getAppConfig(Realm.getDefaultInstance()).isRecommendationsEnabled()) {
            String id = product.getId();
            // Both paths switch to the UI thread. A failure or an empty list hides the whole
            // recommended section, and a non-empty list is copied into an ArrayList before it goes
            // to the adapter.
            ResultListener productRecommendationsCallback = (success, arrayLists) -> {
                runOnUiThread(() -> {
                    if (success) {
                        RealmList<Item> productList = (RealmList<Item>) arrayLists[0];
                        if (productList.size() == 0) {
                            findViewById(R.id.recommendedLy).setVisibility(View.GONE);
                        } else {
                            recommendedTitle.setVisibility(View.VISIBLE);
                            relatedProductsRecycler.setVisibility(View.VISIBLE);
                            noRecommendedView.setVisibility(View.GONE);
                            ArrayList<Item> recommendedAux = new ArrayList<>();
                            recommendedAux.addAll(productList);
                            recommendedAdapter.updateProducts(recommendedAux);
                        }
                    } else {
                        findViewById(R.id.recommendedLy).setVisibility(View.GONE);
                    }
                });
            };
            // sbQueryRoot opens with "{" and is closed after the request body is built. The
            // product id goes in through Query.appendQuotedString, so it is quoted and escaped,
            // and the recommendation fields sit inside their own braces.
            StringBuilder sbQueryRoot = new StringBuilder("{");
            w8 queryBuilder = new w8(sbQueryRoot);
            h8 productRecommendationsQuery = AppStartupManager.buildProductFragment();
            queryBuilder.b("productRecommendations");
            queryBuilder.a.append("(productId:");
            Query.appendQuotedString(queryBuilder.a, id);
            queryBuilder.a.append(')');
            queryBuilder.a.append('{');
            g8 fields = new g8(queryBuilder.a);
            productRecommendationsQuery.a(fields);
            queryBuilder.a.append('}');
            sbQueryRoot.append('}');

            m_2 request = BelritoApplication.instance.getGraphClient().c(queryBuilder);
            // The raw result is passed to AppStartupManager.handleRecommendationsResult, which
            // reports back through productRecommendationsCallback.
            kotlin.jvm.functions.Function1 resultHandler = result -> AppStartupManager.handleRecommendationsResult(productRecommendationsCallback, (b.v.a.c_2) result);
            ((b.v.a.y9.f_2) request).d(resultHandler);
        }else{
            findViewById(R.id.recommendedLy).setVisibility(View.GONE);
        }

        BelritoApplication application = BelritoApplication.instance;
        Item viewedProduct = product;
        // The product is added to the app-wide recently viewed list only if it is not already
        // there. If the check or the add throws, the list is replaced by a new one holding just
        // this product.
        try {
            if (viewedProduct != null && application.recentlyViewedProducts != null && !application.recentlyViewedProducts.contains(viewedProduct)) {
                application.recentlyViewedProducts.add(viewedProduct);
            }
        } catch (Exception e) {
            application.recentlyViewedProducts = new ArrayList<>();
            application.recentlyViewedProducts.add(viewedProduct);
        }

        // When the caller asks for the "animation" extra, the main image is loaded into the
        // overlay without disk caching while the pager is almost transparent. After 800 ms the
        // pager is made fully opaque and the overlay is hidden.
        if(Boolean.valueOf(getIntent().getBooleanExtra("animation",false))) {
            DrawableTypeRequest requestBuilder = Glide.with(Theme5ProductDetailActivity.this).load(product.getImageUrl());
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
            requestBuilder.dontAnimate();
            requestBuilder.into(animationImage);

            imagePager.setAlpha(0.1f);
            getHandler().postDelayed(() -> {
                imagePager.setAlpha(1);
                animationImage.setVisibility(View.GONE);
            }, 800);
        }else{
            animationImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {

        // The WebView is destroyed before super.onDestroy and the field is cleared so no later
        // callback uses it.
        if (descriptionWebView != null) {
            descriptionWebView.destroy();
            descriptionWebView = null;
        }


        if (favoriteView != null) {
            favoriteView = null;
        }

        super.onDestroy();

    }

    @Override
    public void onPause() {
        // Pausing the WebView stops its scripts and media while the screen is in the background;
        // onResume undoes this.
        if (descriptionWebView != null) {
            descriptionWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (descriptionWebView != null) {
            descriptionWebView.onResume();
        }

        // onCreate finishes when the product is missing; onResume may still run.
        if (product == null) {
            return;
        }
        updateCartBadge();
        // The screen name is the PRODUCT_DETAIL name, a slash and the product title.
        AnalyticsTracker.getInstance().trackScreen(Theme5ProductDetailActivity.this, AnalyticsTracker.ScreenName.PRODUCT_DETAIL.toString()+"/"+product.getTitle());

        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        // The tracker's shared event object is reused, and only its name is changed before it is
        // sent.
        AnalyticsEvent event = tracker.event;
        event.name = product.getTitle();
        tracker.dispatchEvent(event);

        AnalyticsTracker facebookTracker = AnalyticsTracker.getInstance();
        long finalId = 0;
        try {
            byte[] data = Base64.decode(product.getId(), Base64.DEFAULT);
            String text = new String(data, "UTF-8");
            String longId = text.replace("gid://shopify/Product/", "");
            finalId = Long.parseLong(longId);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        String productId = String.valueOf(finalId);
        String productName = product.getTitle();
        String currency = product.getCurrencyCode();
        Double price = product.getPrice();
        // The content-view event is logged only when fbEnabled is set. A null price is sent as
        // 0.0, and the id is the numeric one, or "0" if conversion failed.
        if (facebookTracker.fbEnabled) {
            Bundle bundle = new Bundle();
            bundle.putString("fb_content_id", productId);
            bundle.putString("fb_currency", currency);
            bundle.putString("Product Name", productName);
            Double value = price == null ? Double.valueOf(0.0) : price;
            facebookTracker.fbLogger.logEvent("fb_mobile_content_view", value, bundle);
        }
    }

    @Override
    public void onActivityResult(int request, int resultCode, Intent data) {
        super.onActivityResult(request, resultCode, data);

        // The short delay lets the pager settle before it jumps to the image position returned by
        // the gallery.
        if (request == requestCode && resultCode == RESULT_OK && data != null) {
            // A missing "lastPosition" extra means position 0.
            final int tmp = data.getIntExtra("lastPosition", 0);
            new Handler().postDelayed(() -> imagePager.setCurrentItem(tmp), 100);
        }else if(request == 700 && resultCode == RESULT_OK){
            amountText.setText("1");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddToCartEvent adapter) {
        if (product != null) {
            // The chosen variant (else the first) with the quantity shown.
            Variant variant = selectedVariant != null ? selectedVariant : product.getVariants().get(0);
            BelritoApplication.instance.addToCart(variant.getId(), Integer.parseInt(amountText.getText().toString()));
            DiscountModel discountModel = new DiscountModel();
            org.greenrobot.eventbus.EventBus.getDefault().post(discountModel);
        }
    }

    /**
     * Any cart change posted on the bus refreshes the badge on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateCart event) {
        updateCartBadge();
    }

    /** The cart button's badge: how many items the application's cart holds (hidden when none). */
    public void updateCartBadge() {
        ((com.belrito.base.view.ShopneyCartButton) findViewById(com.belrito.R.id.cart_button)).updateCount();
    }

    /**
     * Without a thread mode, EventBus calls this on the posting thread. A visible variant always
     * hides the customize button. A hidden variant shows it only when the same customization
     * conditions as onCreate hold; otherwise the button keeps its current state.
     */
    @Subscribe
    public void onVariantSelectEvent(WrapperModel model) {

        selectedVariant = model.options;
        if (!selectedVariant.isHidden()) {
            customizeLayout.setVisibility(View.GONE);
        }else if(ShopConfig.isZakekeEnabled() && product.getDescriptionHtml() != null && product.getDescriptionHtml().contains("zakeke-product-tag") && !product.getDescriptionHtml().contains("zakeke-design-tag") && product.isCustomizable()){
            customizeLayout.setVisibility(View.VISIBLE);
        }

    }



    /**
     * Clearing the selection makes add-to-cart fall back to the first variant again. The customize
     * button is shown again only if the product meets the customization conditions.
     */
    @Subscribe
    public void onVariantDeselectEvent(VariantModel model) {
        selectedVariant = null;
        if(ShopConfig.isZakekeEnabled() && product.getDescriptionHtml() != null && product.getDescriptionHtml().contains("zakeke-product-tag") && !product.getDescriptionHtml().contains("zakeke-design-tag") && product.isCustomizable()){
            customizeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A guest is sent to the login screen, and a signed-in user goes straight to the message
     * screen. Both screens get the raw product id; only the "type" extra differs.
     */
    public void onFeedbackClick(View v){
        if (!BelritoApplication.instance.loggedIn) {
            Intent in = new Intent(Theme5ProductDetailActivity.this, CommonLoginActivity.class);
            in.putExtra("productId", product.getId());
            in.putExtra("type", "productDetail");
            startActivity(in);
        } else {
            Intent in = new Intent(Theme5ProductDetailActivity.this, MessageScreenActivity.class);
            in.putExtra("productId", product.getId());
            in.putExtra("type", "feedback");
            startActivity(in);
        }
    }

    public void onFavoriteClick() {
        // The stored flag is toggled first, so every check of isFavorite below sees the new state.
        // The wishlist event is only logged when the product has just become a favorite.
        AppUtils.setFavorite(Realm.getDefaultInstance(),product,!product.isFavorite());

        AnalyticsTracker.getInstance().trackFavourite(product.isFavorite(),product.getTitle());
        if(product.isFavorite()){
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            String productName = product.getTitle();
            long finalId = 0;
            try {
                byte[] data = Base64.decode(product.getId(), Base64.DEFAULT);
                String text = new String(data, "UTF-8");
                String longId = text.replace("gid://shopify/Product/", "");
                finalId = Long.parseLong(longId);
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            String productId = String.valueOf(finalId);
            String currency = product.getCurrencyCode();
            Double price = product.getPrice();
            if (tracker.fbEnabled && productName != null && productId != null && currency != null) {
                Bundle bundle = new Bundle();
                bundle.putString("fb_content_id", productId);
                bundle.putString("fb_currency", currency);
                bundle.putString("Product Name", productName);
                Double value = price == null ? Double.valueOf(0.0) : price;
                tracker.fbLogger.logEvent("fb_mobile_add_to_wishlist", value, bundle);
            }
        }
        favoriteView.refreshFavoriteState();
        // This is the productId field, the raw id from the intent; the numeric productId above
        // only exists inside the if block.
        Theme5CategoryFragment.pendingProductId = productId;
    }

    /**
     * A share event is sent first. Then the link is the share URL when deep-link sharing is on, or
     * else the online store URL, and it is empty when that URL is null.
     */
    public void onShareClick() {
        final String imgUrl = product.getImageUrl();
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        AnalyticsEvent shareEvent = tracker.event;
        shareEvent.action = AnalyticsEvent.EventName.SHARE.toString();
        shareEvent.category = AnalyticsEvent.EventCategory.PRODUCT.toString();
        shareEvent.name = product.getTitle();
        shareEvent.value = null;
        tracker.dispatchEvent(shareEvent);
        String description = "";
        if (imgUrl != null) {
            String shareText;
            if(AppUtils.getAppConfig(Realm.getDefaultInstance()).isDeepLinkShareEnabled()){
                shareText = product.getShareUrl();
            }else {
                shareText = product.getOnlineStoreUrl();
            }
            if (shareText != null) {
                description = shareText;
            }

            // When there is an image URL, the bitmap is loaded as ARGB_8888 with full disk
            // caching, and ShareImageTarget is given the product and the link text.
            DrawableTypeRequest requestBuilder = Glide.with(Theme5ProductDetailActivity.this).from(String.class);
            requestBuilder.load(imgUrl);
            BitmapTypeRequest options = requestBuilder.asBitmap();

            DecodeFormat format = DecodeFormat.PREFER_ARGB_8888;
            options.format(format);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);

            ShareImageTarget target = new ShareImageTarget(product,description,Theme5ProductDetailActivity.this);
            options.into(target);

        } else {

            String shareText;
            if(AppUtils.getAppConfig(Realm.getDefaultInstance()).isDeepLinkShareEnabled()){
                shareText = product.getShareUrl();
            }else {
                shareText = product.getOnlineStoreUrl();
            }
            if (shareText != null) {
                description = shareText;
            }
            // Without an image, a plain-text send is used with the title, a newline and the link.
            // If the title is null, no text is attached at all.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            if (product.getTitle() != null) {
                sendIntent.putExtra(Intent.EXTRA_TEXT, product.getTitle() + "\n" + description);
            }
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, BelritoApplication.instance.getResources().getString(app.shop.base.R.string.preview_button_title_tap_to_share)));
        }
    }
}
