/*
 * Raises the quantity in the activity's amount text by one, with no upper limit. The count lives
 * only in that text, which is parsed on every click and must be a valid integer.
 */
package app.product.listener;

import android.view.View;

import com.belrito.theme5.activity.Theme5ProductDetailActivity;

public class QuantityIncrementListener implements View.OnClickListener {
    public final Theme5ProductDetailActivity activity;

    public QuantityIncrementListener(Theme5ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int currentQuantity = Integer.parseInt(activity.amountText.getText().toString());
        currentQuantity++;
        activity.amountText.setText(String.valueOf(currentQuantity));
    }
}
