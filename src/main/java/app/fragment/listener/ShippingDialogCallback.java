/*
 * Once a shipping info request returns, sets the fragment's info text to the first result and
 * dismisses the waiting dialog, both on the UI thread.
 */
package app.fragment.listener;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.shop.request.ResultListener;

import com.belrito.base.fragment.CommonShippingFragment;

public class ShippingDialogCallback implements ResultListener {
    public final CommonShippingFragment fragment;
    public final AlertDialog dialog;

    public ShippingDialogCallback(CommonShippingFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... results) {
        fragment.getActivity().runOnUiThread(() -> {
            // Success and failure are handled the same way. results[0] must be a String, or the
            // cast or index throws before the dialog is dismissed.
            CommonShippingFragment.getInfoTextView(fragment).setText((String) results[0]);
            dialog.dismiss();
        });
    }
}
