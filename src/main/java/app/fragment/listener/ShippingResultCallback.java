/*
 * Handles the result of saving a shipping address. On success, values[0] from construction becomes
 * the application's shipping address, and the host activity goes back. On failure, a warning
 * dialog shows the first error string, or a generic error text when none is given. Its OK button
 * re-enables the save button and hides the checkout progress layer.
 */
package app.fragment.listener;

import android.view.View;

import androidx.annotation.Nullable;

import app.resources.AlertIcons;
import app.resources.AlertStrings;
import app.shop.request.ResultCallback;
import app.alerts.AlertDialogHelper;
import b.v.a.p5;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;

public class ShippingResultCallback implements ResultCallback {
    public final CommonShippingFragment fragment;
    public final Object[] values;

    public ShippingResultCallback(CommonShippingFragment fragment, Object[] values) {
        this.fragment = fragment;
        this.values = values;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... object) {
        // The success branch does not switch threads, so onBackPressed runs on whatever thread
        // delivers the result.
        if (success) {
            BelritoApplication.instance.shippingAddress = (p5) values[0];
            fragment.hostActivity.onBackPressed();
        } else {
            if (fragment.getActivity() == null) {
                return;
            }
            fragment.getActivity().runOnUiThread(() -> {
                String errorMessage = fragment.getString(AlertStrings.ann_error_has_occured);
                // object[0] must be a String when present. A failure with a null or empty array
                // keeps the ann_error_has_occured text.
                if (object != null && object.length > 0) {
                    errorMessage = (String) object[0];
                }
                AlertDialogHelper dialogHelper = new AlertDialogHelper(fragment.getFragmentContext());
                dialogHelper.showInfoDialog(AlertIcons.warning_icon,
                        fragment.getString(AlertStrings.alert_title_warning).toUpperCase(),
                        errorMessage,
                        fragment.getString(AlertStrings.button_title_ok).toUpperCase(),
                        () -> {
                            // The save button stays disabled until the user taps OK, and only then
                            // can the save be tried again.
                            fragment.saveButton.setEnabled(true);
                            ((CommonCheckoutActivity) fragment.getActivity()).progressLayout.setVisibility(View.GONE);
                        }, false);
            });
        }
    }
}
