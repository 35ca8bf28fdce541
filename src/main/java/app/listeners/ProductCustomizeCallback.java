/*
 * Receives whether a product exists and acts on it on the customize activity's UI thread. If it
 * exists, the customization for the stored product and variant ids is loaded. Otherwise an error
 * dialog is shown whose button leaves the screen.
 */
package app.listeners;

import app.resources.AlertStrings;
import app.alerts.AlertDialogHelper;
import app.alerts.ResultCallback;

import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.activity.CustomizeProductDetailActivity.CustomizeActivityRef;

public class ProductCustomizeCallback implements ResultCallback {

    public final CustomizeActivityRef holder;
    public final long productId;
    public final long variantId;

    public ProductCustomizeCallback(
            final CustomizeActivityRef holder,
            final long productId,
            final long variantId) {
        this.holder = holder;
        this.productId = productId;
        this.variantId = variantId;
    }

    @Override
    public void onResult(final boolean exists) {
        // All view work is posted to the UI thread, so this callback can be invoked from any
        // thread without touching views off the main thread.
        holder.activity.runOnUiThread(() -> {
            if (exists) {
                CustomizeProductDetailActivity.loadCustomization(
                        holder.activity,
                        productId,
                        variantId,
                        0);
            } else {
                // The dialog's action calls onBackPressed, leaving a screen that has nothing to
                // customize.
                new AlertDialogHelper(holder.activity).showWarningDialog(
                        holder.activity.getString(AlertStrings.ann_error_has_occured),
                        holder.activity.getString(AlertStrings.button_title_ok),
                        () -> holder.activity.onBackPressed(),
                        false);
            }
        });
    }
}
