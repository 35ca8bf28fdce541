/*
 * Lowers the quantity in the activity's amount text by one, but not below 1. The text itself holds
 * the count, so it must parse as an integer or parseInt throws.
 */
package app.product.listener;

import android.view.View;

import com.belrito.theme5.activity.Theme5ProductDetailActivity;

public class QuantityDecrementListener implements View.OnClickListener {
    public final Theme5ProductDetailActivity activity;

    public QuantityDecrementListener(Theme5ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int currentQuantity = Integer.parseInt(activity.amountText.getText().toString());
        // At 1 or less, the click changes nothing.
        if (currentQuantity > 1) {
            currentQuantity--;
            activity.amountText.setText(String.valueOf(currentQuantity));
        }
    }
}
