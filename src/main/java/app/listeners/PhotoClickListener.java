/*
 * Click listener that opens the photo screen for the variant activity's product, passing the
 * product id and "chooseVariant" as the origin. The target activity class is looked up through
 * AppHelper by the key "showPhoto" rather than named directly.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.alerts.AppHelper;

import com.belrito.base.activity.ChooseVariantActivity;

public class PhotoClickListener implements View.OnClickListener {
   
    public final ChooseVariantActivity activity;

    public PhotoClickListener(ChooseVariantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Class<?> cls = AppHelper.getActivityClass("showPhoto", false);
        Intent intent = new Intent(activity, cls);
        intent.putExtra("productId", activity.productId);
        intent.putExtra("from", "chooseVariant");
        activity.startActivity(intent);
    }

}
