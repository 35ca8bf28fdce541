package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.alerts.AppHelper;
import app.util.AppUtils;
import b.s.f.r.model.CheckoutStepModel;
import b.v.a.k0;
import b.v.a.u1;
import b.v.a.y1;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.base.view.BelritoTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The checkout ("checkout") of the checkout that the basket created: its lines and prices as the
 * Storefront computes them, the delivery (a shipping address in CommonShippingFragment, a saved address
 * or store pickup through the web checkout's pages), then the web checkout for the payment.
 */
public class CommonCheckoutActivity extends BelritoBaseActivity {

    public View progressLayout;
    public BelritoTextView linesTv;
    public BelritoTextView deliveryTv;
    public BelritoTextView summaryTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        progressLayout = findViewById(R.id.progressLayout);
        linesTv = findViewById(R.id.checkoutLinesTv);
        deliveryTv = findViewById(R.id.checkoutDeliveryTv);
        summaryTv = findViewById(R.id.checkoutSummaryTv);
        ((BelritoTextView) findViewById(R.id.toolbarTitle)).setText(R.string.checkout_title);
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.shippingBtn).setOnClickListener(v -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.checkoutContainer, new CommonShippingFragment()).addToBackStack(null).commit());
        // The shipping step closes itself (back) once its address is saved: the checkout shows again.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                reloadCheckout();
            }
        });
        findViewById(R.id.chooseAddressBtn).setOnClickListener(v -> startActivity(new Intent(this, CommonChooseAdressActivity.class)));
        findViewById(R.id.pickUpBtn).setOnClickListener(v -> startActivity(new Intent(this, CommonPickUpActivity.class)));
        findViewById(R.id.payBtn).setOnClickListener(v -> startActivity(new Intent(this, CommonWebCheckoutActivity.class)));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        reloadCheckout();
    }

    /** Reads the checkout again (the pages and the shipping screen change it) and shows it. */
    public void reloadCheckout() {
        k0 checkout = BelritoApplication.instance.checkout;
        if (checkout == null || checkout.getId() == null) {
            finish();
            return;
        }
        showCheckout(checkout);
        AppUtils.loadCheckout(checkout.getId(), (success, results) -> {
            if (success && !isFinishing()) {
                BelritoApplication.instance.checkout = (k0) results[0];
                showCheckout((k0) results[0]);
            }
        });
    }

    public void showCheckout(k0 checkout) {
        String currency = checkout.o() != null ? checkout.o().toString() : BelritoApplication.instance.getCurrencyCode();
        StringBuilder lines = new StringBuilder();
        if (checkout.q() != null) {
            for (y1 edge : checkout.q().m()) {
                u1 line = (u1) edge.c("node");
                lines.append(line.m()).append(" x ").append(line.n()).append('\n');
            }
        }
        linesTv.setText(lines.toString().trim());
        StringBuilder delivery = new StringBuilder(getString(R.string.checkout_delivery)).append(": ");
        if (checkout.w() != null) {
            delivery.append(checkout.w().o());
            BelritoApplication.instance.shippingPrice = AppHelper.parseDoubleSafe(String.valueOf(((b.v.a.ResponseBase) checkout.w().c("priceV2")).c("amount")));
        } else if (checkout.get("shippingAddress") instanceof b.v.a.p5) {
            b.v.a.p5 address = (b.v.a.p5) checkout.get("shippingAddress");
            delivery.append(address.c("address1")).append(", ").append(address.c("city"));
        } else {
            delivery.append('-');
        }
        deliveryTv.setText(delivery);
        StringBuilder summary = new StringBuilder();
        summary.append(getString(R.string.basket_subtotal)).append(": ").append(AppHelper.formatCurrency(checkout.x().m(), currency)).append('\n');
        if (checkout.w() != null) {
            summary.append(getString(R.string.checkout_shipping)).append(": ")
                    .append(AppHelper.formatCurrency(BelritoApplication.instance.shippingPrice, currency)).append('\n');
        }
        summary.append(getString(R.string.checkout_taxes)).append(": ").append(AppHelper.formatCurrency(checkout.z().m(), currency)).append('\n');
        summary.append(getString(R.string.basket_total)).append(": ").append(AppHelper.formatCurrency(checkout.y().m(), currency));
        summaryTv.setText(summary);
    }

    /** The web checkout reached the shipping or payment step (store pickup was chosen): show the checkout again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CheckoutStepModel event) {
        if ("shipping".equals(event.text)) {
            BelritoApplication.instance.pickupSelected = true;
            reloadCheckout();
        }
    }
}
