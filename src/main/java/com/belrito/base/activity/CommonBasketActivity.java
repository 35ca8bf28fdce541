package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alerts.AlertDialogHelper;
import app.alerts.AppHelper;
import app.alerts.SwipeTouchListener;
import app.data.DataHelper;
import app.listeners.BasketCallbackAdapter;
import app.listeners.BasketCallbackWrapper;
import app.listeners.BasketResultCallback;
import app.model.ItemVariantInfo;
import app.model.Variant;
import app.model.events.UpdateCart;
import app.util.AppUtils;
import b.v.a.k0;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.util.RecyclerViewItemSwipeController;
import com.belrito.base.view.BelritoEditText;
import com.belrito.base.view.BelritoTextView;
import com.bumptech.glide.Glide;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The basket ("basket"): the lines of the application's cart (variant id to quantity) with image,
 * title, options, price and quantity; a quantity is changed through the amount dialog, a line is
 * removed by its button or by swiping it aside. The summary shows the subtotal, and the discount of an
 * applied code (checked by creating the checkout on the Storefront). Checkout creates the checkout from
 * the cart and opens the checkout screen.
 */
public class CommonBasketActivity extends BelritoBaseActivity {

    public View loadingView;
    public View emptyLayout;
    public RecyclerView basketRecyclerView;
    public BelritoTextView subtotalTv;
    public BelritoTextView discountTv;
    public BelritoTextView totalTv;
    public BelritoEditText discountEt;
    public View checkoutButton;
    /** The cart's lines as shown: the stored variant and its quantity. */
    public final ArrayList<Variant> lines = new ArrayList<>();
    public final ArrayList<Integer> quantities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basket);
        loadingView = findViewById(R.id.loadingView);
        emptyLayout = findViewById(R.id.emptyLayout);
        basketRecyclerView = findViewById(R.id.basketRecyclerView);
        subtotalTv = findViewById(R.id.subtotalTv);
        discountTv = findViewById(R.id.discountTv);
        totalTv = findViewById(R.id.totalTv);
        discountEt = findViewById(R.id.discountEt);
        checkoutButton = findViewById(R.id.checkoutBtn);
        ((BelritoTextView) findViewById(R.id.toolbarTitle)).setText(R.string.basket_title);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        findViewById(R.id.goShoppingBtn).setOnClickListener(v -> finish());
        findViewById(R.id.discountApplyBtn).setOnClickListener(v -> applyDiscount());
        checkoutButton.setOnClickListener(v -> startCheckout());
        basketRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        basketRecyclerView.setAdapter(new BasketAdapter());
        RecyclerViewItemSwipeController.attach(basketRecyclerView, position -> {
            if (position >= 0 && position < lines.size()) {
                removeLine(lines.get(position).getId());
            }
        });
        if (!TextUtils.isEmpty(BelritoApplication.instance.discountCode)) {
            discountEt.setText(BelritoApplication.instance.discountCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshBasket();
        updateSummary();
    }

    /** Reads the cart's lines (variants that are not stored are left out) and shows them, or the empty state. */
    public void refreshBasket() {
        lines.clear();
        quantities.clear();
        for (Map.Entry<String, Integer> line : BelritoApplication.instance.getCart().entrySet()) {
            Variant variant = DataHelper.getItemById(Realm.getDefaultInstance(), line.getKey());
            if (variant != null) {
                lines.add(variant);
                quantities.add(line.getValue());
            }
        }
        basketRecyclerView.getAdapter().notifyDataSetChanged();
        emptyLayout.setVisibility(lines.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The lines' subtotal (price times quantity). */
    public double getSubtotal() {
        double subtotal = 0;
        for (int i = 0; i < lines.size(); i++) {
            Double price = lines.get(i).getPrice();
            subtotal += price == null ? 0 : price * quantities.get(i);
        }
        return subtotal;
    }

    /** Subtotal, then the discount of the checkout's applied code and the total after it. */
    public void updateSummary() {
        String currency = BelritoApplication.instance.getCurrencyCode();
        double subtotal = getSubtotal();
        subtotalTv.setText(getString(R.string.basket_subtotal) + ": " + AppHelper.formatCurrency(subtotal, currency));
        double total = subtotal;
        k0 checkout = BelritoApplication.instance.checkout;
        if (BelritoApplication.instance.discountApplied && checkout != null && checkout.x() != null) {
            total = AppHelper.parseDoubleSafe(checkout.x().m());
            BelritoApplication.instance.discountAmount = AppHelper.formatCurrency(subtotal - total, currency);
            discountTv.setText(getString(R.string.basket_discount) + " (" + BelritoApplication.instance.discountCode + "): -"
                    + BelritoApplication.instance.discountAmount);
            discountTv.setVisibility(View.VISIBLE);
        } else {
            discountTv.setVisibility(View.GONE);
        }
        totalTv.setText(getString(R.string.basket_total) + ": " + AppHelper.formatCurrency(total, currency));
        checkoutButton.setEnabled(!lines.isEmpty());
    }

    /** Sets the quantity of a line; a checkout under way gets the new lines. */
    public void changeQuantity(String variantId, int quantity) {
        BelritoApplication.instance.putCartItem(variantId, quantity);
        onCartChanged();
    }

    public void removeLine(String variantId) {
        BelritoApplication.instance.getCart().remove(variantId);
        EventBus.getDefault().post(new UpdateCart());
        onCartChanged();
    }

    private void onCartChanged() {
        k0 checkout = BelritoApplication.instance.checkout;
        if (checkout == null || checkout.getId() == null || BelritoApplication.instance.getCart().isEmpty()) {
            if (BelritoApplication.instance.getCart().isEmpty()) {
                AppHelper.resetCheckout(null);
            }
            new BasketCallbackAdapter(this).onToggle(true);
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        StringBuilder lineItems = new StringBuilder();
        for (Map.Entry<String, Integer> line : BelritoApplication.instance.getCart().entrySet()) {
            lineItems.append("{variantId:").append(AppUtils.quote(line.getKey())).append(",quantity:").append(line.getValue()).append("},");
        }
        BasketCallbackAdapter callback = new BasketCallbackAdapter(this);
        AppUtils.updateCheckout("checkoutLineItemsReplace(checkoutId:" + AppUtils.quote(checkout.getId().toString())
                + ",lineItems:[" + lineItems + "])", (success, results) -> {
            if (success) {
                BelritoApplication.instance.checkout = (k0) results[0];
            }
            callback.onToggle(success);
        });
    }

    /** A change of the cart was made (and sent to the checkout under way, if any). */
    public void onBasketUpdated(boolean isSuccess) {
        runOnUiThread(new app.listeners.ErrorDialogRunnable(this, isSuccess));
    }

    /** Applies the code of the field to the checkout, creating it from the cart when there is none yet. */
    public void applyDiscount() {
        String code = discountEt.getText().toString().trim();
        if (TextUtils.isEmpty(code) || lines.isEmpty()) {
            return;
        }
        AppHelper.hideKeyboard(this);
        loadingView.setVisibility(View.VISIBLE);
        BelritoApplication.instance.setDiscountCode(code);
        k0 checkout = BelritoApplication.instance.checkout;
        if (checkout == null || checkout.getId() == null) {
            AppUtils.createCheckout(new BasketResultCallback(this, true)::onResult);
        } else {
            BasketCallbackWrapper callback = new BasketCallbackWrapper(new BasketHandler(this));
            AppUtils.updateCheckout("checkoutDiscountCodeApplyV2(checkoutId:" + AppUtils.quote(checkout.getId().toString())
                    + ",discountCode:" + AppUtils.quote(code) + ")", callback::onResult);
        }
    }

    /** Creates the checkout from the cart, then opens the checkout screen. */
    public void startCheckout() {
        if (BelritoApplication.instance.getCart().isEmpty()) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        AppUtils.createCheckout(new BasketResultCallback(this, false)::onResult);
    }

    /**
     * The checkout was created or read again: a refresh (a discount code) updates the summary, else the
     * checkout screen opens. On failure the code is forgotten and the message is shown.
     */
    public void handleBasketResult(boolean isRefresh, boolean isSuccess, Object[] response) {
        runOnUiThread(() -> {
            loadingView.setVisibility(View.GONE);
            if (isSuccess) {
                BelritoApplication.instance.checkout = (k0) response[0];
                if (isRefresh) {
                    BelritoApplication.instance.discountApplied = !TextUtils.isEmpty(BelritoApplication.instance.discountCode);
                    updateSummary();
                } else {
                    startActivity(new Intent(this, AppHelper.getActivityClass("checkout", false)));
                }
                return;
            }
            // A code the shop refuses would keep failing the next checkout too: it is dropped.
            BelritoApplication.instance.setDiscountCode("");
            BelritoApplication.instance.discountApplied = false;
            updateSummary();
            String message = response != null && response.length > 0 && response[0] instanceof String
                    ? (String) response[0] : getString(R.string.ann_error_has_occured);
            new AlertDialogHelper(this).showWarningDialog(message, getString(R.string.button_title_ok), null, false);
        });
    }

    /** Takes the result of applying a code to the checkout under way: it is read again, or the code is dropped. */
    public static class BasketHandler {
        public final CommonBasketActivity activity;

        public BasketHandler(CommonBasketActivity activity) {
            this.activity = activity;
        }

        public void onCompleted(boolean isSuccess) {
            if (isSuccess && BelritoApplication.instance.checkout != null) {
                AppUtils.loadCheckout(BelritoApplication.instance.checkout.getId(), new BasketResultCallback(activity, true)::onResult);
            } else {
                activity.handleBasketResult(true, false, null);
            }
        }
    }

    /** The lines: image, title, options, price and quantity; the quantity opens the amount dialog. */
    public class BasketAdapter extends RecyclerView.Adapter<BasketAdapter.LineHolder> {

        @NonNull
        @Override
        public LineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LineHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_basket, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LineHolder holder, int position) {
            Variant variant = lines.get(position);
            int quantity = quantities.get(position);
            holder.titleTv.setText(variant.getProductTitle());
            StringBuilder options = new StringBuilder();
            if (variant.getSelectedOptions() != null) {
                for (ItemVariantInfo option : variant.getSelectedOptions()) {
                    options.append(options.length() > 0 ? " / " : "").append(option.getValue());
                }
            }
            holder.variantTv.setText(options);
            Double price = variant.getPrice();
            holder.priceTv.setText(AppHelper.formatCurrency(price == null ? 0.0 : price * quantity, BelritoApplication.instance.getCurrencyCode()));
            holder.quantityTv.setText(String.valueOf(quantity));
            if (!TextUtils.isEmpty(variant.imageUrl)) {
                Glide.with(CommonBasketActivity.this).load(variant.imageUrl).into(holder.imageView);
            }
            String variantId = variant.getId();
            holder.quantityTv.setOnTouchListener(SwipeTouchListener.INSTANCE);
            holder.quantityTv.setOnClickListener(v -> new AlertDialogHelper(CommonBasketActivity.this)
                    .showBasketAmountDialog(amount -> changeQuantity(variantId, amount)));
            holder.removeBtn.setOnTouchListener(SwipeTouchListener.INSTANCE);
            holder.removeBtn.setOnClickListener(v -> removeLine(variantId));
        }

        @Override
        public int getItemCount() {
            return lines.size();
        }

        public class LineHolder extends RecyclerView.ViewHolder {
            final ImageView imageView;
            final BelritoTextView titleTv;
            final BelritoTextView variantTv;
            final BelritoTextView priceTv;
            final BelritoTextView quantityTv;
            final View removeBtn;

            LineHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.basketItemIv);
                titleTv = view.findViewById(R.id.basketItemTitleTv);
                variantTv = view.findViewById(R.id.basketItemVariantTv);
                priceTv = view.findViewById(R.id.basketItemPriceTv);
                quantityTv = view.findViewById(R.id.basketItemQuantityTv);
                removeBtn = view.findViewById(R.id.basketItemRemoveBtn);
            }
        }
    }
}
