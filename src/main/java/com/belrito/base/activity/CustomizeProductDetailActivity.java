package com.belrito.base.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.alerts.AppHelper;
import app.alerts.ResultCallback;
import app.listeners.CustomizeProductListType;
import app.listeners.ProductCustomizeCallback;
import app.model.Item;
import app.model.ShopConfig;
import app.model.events.UpdateCart;
import app.util.AppUtils;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.view.BelritoTextView;
import com.google.gson.Gson;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The design tool for a customizable product (extras "productId" and "chooseVariant", numeric ids): once
 * the tool has the product (ProductCustomizeCallback), its customizer page (the "zakeke" integration's
 * "customizerUrl") opens in a web view; the page hands the finished design back through the "Android"
 * script interface (addToCart with the design's options as JSON), and the variant goes into the cart.
 * The design tool itself is an outside service: whether it has the product is answered from the store
 * (a stored, customizable product).
 */
public class CustomizeProductDetailActivity extends BelritoBaseActivity {

    /** The screen, as the callbacks hold it. */
    public static class CustomizeActivityRef {
        public final CustomizeProductDetailActivity activity;

        public CustomizeActivityRef(CustomizeProductDetailActivity activity) {
            this.activity = activity;
        }
    }

    /** One option of a finished design (for example "Text": "Anna"). */
    public static class CustomizeOption {
        public String name;
        public String value;
    }

    public WebView webView;
    public long productId;
    public long variantId;
    public ArrayList<CustomizeOption> customizeOptions = new ArrayList<>();

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productId = parseId(getIntent().getStringExtra("productId"));
        variantId = parseId(getIntent().getStringExtra("chooseVariant"));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout bar = new FrameLayout(this);
        BelritoTextView close = new BelritoTextView(this);
        close.setId(R.id.closeBtn);
        close.setText(R.string.button_title_close);
        close.setGravity(Gravity.CENTER);
        close.setPadding(AppHelper.dpToPx(this, 16), 0, AppHelper.dpToPx(this, 16), 0);
        close.setOnClickListener(v -> onBackPressed());
        bar.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.toolbar_height)));
        webView = new WebView(this);
        webView.setId(R.id.customizeWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(this, "Android");
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        checkCustomization(new ProductCustomizeCallback(new CustomizeActivityRef(this), productId, variantId));
    }

    private static long parseId(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether the design tool has the product: a stored product marked customizable. */
    public void checkCustomization(ResultCallback callback) {
        Item product = AppUtils.findProduct(Realm.getDefaultInstance(), AppHelper.encodeProductId(String.valueOf(productId)));
        callback.onResult(product != null && product.isCustomizable());
    }

    /** Opens the customizer page for the product and variant (mode 0: a new design). */
    public static void loadCustomization(CustomizeProductDetailActivity activity, long productId, long variantId, int mode) {
        String url = ShopConfig.getConfigValue("zakeke", "customizerUrl");
        if (!TextUtils.isEmpty(url)) {
            activity.webView.loadUrl(url + "?productId=" + productId + "&variantId=" + variantId + "&mode=" + mode);
        }
    }

    /** The customizer page's finished design: its options, and the variant into the cart. */
    @JavascriptInterface
    public void addToCart(String optionsJson) {
        runOnUiThread(() -> {
            ArrayList<CustomizeOption> options = new Gson().fromJson(optionsJson, new CustomizeProductListType(new CustomizeActivityRef(this)).getType());
            if (options != null) {
                customizeOptions = options;
            }
            BelritoApplication.instance.addToCart(AppHelper.encodeVariantId(String.valueOf(variantId)), 1);
            EventBus.getDefault().post(new UpdateCart());
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
