package com.belrito.base.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.listener.CheckoutWebViewClient;
import app.fragment.listener.ShippingDialogCallback;
import app.fragment.listener.ShippingPickupCallback;
import app.fragment.listener.ShippingResultCallback;
import app.model.PickupLocation;
import app.util.AppUtils;
import b.v.a.k0;
import b.v.a.p5;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.adapter.LocalPickUpAdapter;

import com.google.gson.JsonObject;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.LocationEndpointsApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The checkout's shipping screen, in CommonCheckoutActivity: a shipping address saved on the checkout,
 * or store pickup at one of the backend's pickup locations (listed here; a tap saves one), chosen in the
 * web checkout's page (CheckoutWebViewClient clicks the pickup option and the saved location, then continues).
 */
public class CommonShippingFragment extends BaseFragment {

    public CommonCheckoutActivity hostActivity;
    public WebView checkoutWebView;
    public View checkoutLayout;
    public View saveButton;
    public TextView infoTextView;
    public RecyclerView pickupRecyclerView;
    /** Continue the web checkout by itself once pickup is chosen. */
    public boolean autoContinue;
    private final int[] fieldIds = {R.id.firstNameEt, R.id.lastNameEt, R.id.address1Et, R.id.cityEt, R.id.zipEt, R.id.countryEt};
    private final String[] fieldNames = {"firstName", "lastName", "address1", "city", "zip", "country"};
    private View root;

    public Context getFragmentContext() {
        return getContext();
    }

    public static WebView getPickupWebView(CommonShippingFragment fragment) {
        return fragment.checkoutWebView;
    }

    public static TextView getInfoTextView(CommonShippingFragment fragment) {
        return fragment.infoTextView;
    }

    public static RecyclerView getPickupRecyclerView(CommonShippingFragment fragment) {
        return fragment.pickupRecyclerView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_shipping, container, false);
        hostActivity = (CommonCheckoutActivity) getActivity();
        checkoutWebView = root.findViewById(R.id.checkoutWebView);
        checkoutLayout = root.findViewById(R.id.checkoutLayout);
        saveButton = root.findViewById(R.id.saveBtn);
        infoTextView = root.findViewById(R.id.pickupInfoTv);
        pickupRecyclerView = root.findViewById(R.id.pickupRecyclerView);
        pickupRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        pickupRecyclerView.setAdapter(new LocalPickUpAdapter(new ArrayList<>()));
        p5 address = BelritoApplication.instance.shippingAddress;
        for (int i = 0; i < fieldIds.length; i++) {
            if (address != null && address.c(fieldNames[i]) instanceof String) {
                ((EditText) root.findViewById(fieldIds[i])).setText((String) address.c(fieldNames[i]));
            }
        }
        saveButton.setOnClickListener(v -> saveAddress());
        root.findViewById(R.id.pickupBtn).setOnClickListener(v -> choosePickup());
        loadPickupLocations();
        return root;
    }

    /**
     * Loads the shop's pickup locations from the backend under a progress dialog: ShippingPickupCallback lists
     * them (and saves the first when the saved one is not offered); ShippingDialogCallback closes the dialog
     * with the prompt, or the error, in the info view.
     */
    public void loadPickupLocations() {
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(R.layout.dialog_progressbar).setCancelable(false).create();
        dialog.show();
        ShippingDialogCallback dialogCallback = new ShippingDialogCallback(this, dialog);
        String prompt = getString(R.string.checkout_select_pickup);
        String error = getString(R.string.ann_error_has_occured);
        try {
            LocationEndpointsApi api = new LocationEndpointsApi(BelritoApplication.instance.apiClient);
            api.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
            api.getPickupLocations(new ApiCallback<ArrayList<PickupLocation>>() {
                @Override
                public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
                    dialogCallback.onResult(false, error);
                }

                @Override
                public void onSuccess(ArrayList<PickupLocation> locations, int statusCode, Map<String, List<String>> responseHeaders) {
                    new ShippingPickupCallback(CommonShippingFragment.this).onResult(true, locations);
                    dialogCallback.onResult(true, prompt);
                }

                @Override
                public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
                }

                @Override
                public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
                }
            });
        } catch (ApiException e) {
            dialogCallback.onResult(false, error);
        }
    }

    /** Saves the form's address on the checkout; ShippingResultCallback keeps it and closes the screen. */
    public void saveAddress() {
        k0 checkout = BelritoApplication.instance.checkout;
        JsonObject fields = new JsonObject();
        for (int i = 0; i < fieldIds.length; i++) {
            String value = ((EditText) root.findViewById(fieldIds[i])).getText().toString().trim();
            if (!TextUtils.isEmpty(value)) {
                fields.addProperty(fieldNames[i], value);
            }
        }
        if (checkout == null || checkout.getId() == null) {
            return;
        }
        p5 address = new p5(fields);
        saveButton.setEnabled(false);
        hostActivity.progressLayout.setVisibility(View.VISIBLE);
        ShippingResultCallback callback = new ShippingResultCallback(this, new Object[]{address});
        AppUtils.updateCheckout("checkoutShippingAddressUpdateV2(checkoutId:" + AppUtils.quote(checkout.getId().toString())
                + ",shippingAddress:" + AppUtils.addressInput(address) + ")", (success, results) -> {
            if (success) {
                BelritoApplication.instance.checkout = (k0) results[0];
                BelritoApplication.instance.deliverySelected = true;
                hostActivity.progressLayout.setVisibility(View.GONE);
            }
            callback.onResult(success, results);
        });
    }

    /** Opens the web checkout's page, where CheckoutWebViewClient chooses store pickup and continues. */
    @SuppressLint("SetJavaScriptEnabled")
    public void choosePickup() {
        k0 checkout = BelritoApplication.instance.checkout;
        if (checkout == null || !(checkout.get("webUrl") instanceof String)) {
            return;
        }
        autoContinue = true;
        hostActivity.progressLayout.setVisibility(View.VISIBLE);
        checkoutWebView.getSettings().setJavaScriptEnabled(true);
        checkoutWebView.setWebViewClient(new CheckoutWebViewClient(this));
        checkoutWebView.loadUrl((String) checkout.get("webUrl"));
    }
}
