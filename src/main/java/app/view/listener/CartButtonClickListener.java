/*
 * Opens the basket screen, using the activity class that AppHelper resolves for the basket key.
 * Only the context is kept, and the button argument is not stored.
 */
package app.view.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.alerts.AppHelper;

import com.belrito.base.view.ShopneyCartButton;

public class CartButtonClickListener implements View.OnClickListener {
    public final Context context;

    public CartButtonClickListener(ShopneyCartButton button, Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, AppHelper.getActivityClass("basket", false));
        context.startActivity(intent);
    }
}
