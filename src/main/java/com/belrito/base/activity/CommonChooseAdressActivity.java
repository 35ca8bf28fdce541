package com.belrito.base.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.AddressAnimationListener;
import app.listeners.AddressPageClient;
import app.listeners.AddressSetupRunnable;
import app.util.AppUtils;
import b.v.a.k0;
import b.v.a.p5;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.view.BelritoTextView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.List;

/**
 * Choosing the checkout's address: the saved shipping address (a tap sets it on the checkout), or store
 * pickup in the web checkout's page (AddressPageClient clicks the pickup option and the saved location);
 * the page reaching the shipping or payment step ends the screen.
 */
public class CommonChooseAdressActivity extends BelritoBaseActivity {

    public View contentLayout;
    public View loadingView;
    public View pickupLayout;
    public WebView webView;
    public View continueButton;
    public RecyclerView recyclerView;

    public static WebView getWebView(CommonChooseAdressActivity activity) {
        return activity.webView;
    }

    public static View getPickupLayout(CommonChooseAdressActivity activity) {
        return activity.pickupLayout;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);
        contentLayout = findViewById(R.id.contentLayout);
        loadingView = findViewById(R.id.loadingView);
        pickupLayout = findViewById(R.id.pickupLayout);
        webView = findViewById(R.id.webView);
        continueButton = findViewById(R.id.continueBtn);
        recyclerView = findViewById(R.id.addressRecyclerView);
        ((BelritoTextView) findViewById(R.id.toolbarTitle)).setText(R.string.checkout_choose_address);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        continueButton.setOnClickListener(v -> webView.loadUrl("javascript:document.querySelector('#continue_button').click()"));
        k0 checkout = BelritoApplication.instance.checkout;
        if (checkout == null || !(checkout.get("webUrl") instanceof String)) {
            finish();
            return;
        }
        getHandler().post(new AddressSetupRunnable(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new AddressPageClient(this));
        webView.loadUrl((String) checkout.get("webUrl"));
        if (BelritoApplication.instance.shippingAddress != null) {
            List<p5> addresses = new ArrayList<>();
            addresses.add(BelritoApplication.instance.shippingAddress);
            getHandler().post(() -> {
                recyclerView.setAdapter(new AddressAdapter(addresses));
                YoYo.with(Techniques.FadeIn).withListener(new AddressAnimationListener(this)).playOn(recyclerView);
            });
        }
    }

    /** The page reached the shipping method or payment step: the delivery is chosen. */
    public void onCheckoutStepReached(String step) {
        BelritoApplication.instance.checkoutStep++;
        setResult(RESULT_OK);
        finish();
    }

    /** Sets the tapped address on the checkout, then ends the screen. */
    public void selectAddress(p5 address) {
        k0 checkout = BelritoApplication.instance.checkout;
        loadingView.setVisibility(View.VISIBLE);
        AppUtils.updateCheckout("checkoutShippingAddressUpdateV2(checkoutId:" + AppUtils.quote(checkout.getId().toString())
                + ",shippingAddress:" + AppUtils.addressInput(address) + ")", (success, results) -> {
            loadingView.setVisibility(View.GONE);
            if (success) {
                BelritoApplication.instance.checkout = (k0) results[0];
                BelritoApplication.instance.shippingAddress = address;
                onCheckoutStepReached("");
            }
        });
    }

    /** The addresses: one line each, a tap chooses it. */
    public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<p5> addresses;

        public AddressAdapter(List<p5> addresses) {
            this.addresses = addresses;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setPadding(32, 32, 32, 32);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            p5 address = addresses.get(position);
            ((TextView) holder.itemView).setText(address.c("address1") + ", " + address.c("zip") + " " + address.c("city"));
            holder.itemView.setOnClickListener(v -> selectAddress(address));
        }

        @Override
        public int getItemCount() {
            return addresses.size();
        }
    }
}
