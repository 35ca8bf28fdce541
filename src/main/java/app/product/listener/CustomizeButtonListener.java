/*
 * Handles the product page's customize button. When there is a product id and a selected variant,
 * it opens the customization screen for that variant. Otherwise it scrolls the detail page down
 * and fades out a gray fill over the variant area. The variant id is Base64-decoded and a fixed
 * text prefix is stripped off, and the remaining number is passed on as a string.
 */
package app.product.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import app.resources.AlertColors;
import app.alerts.AppHelper;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;

import java.io.UnsupportedEncodingException;

public class CustomizeButtonListener implements View.OnClickListener {
    public final Theme5ProductDetailActivity activity;
    public final String productId;

    public CustomizeButtonListener(Theme5ProductDetailActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void onClick(View v) {

        // An empty or null productId goes straight to the scroll path.
        if (!TextUtils.isEmpty(productId)) {
            if(activity.selectedVariant != null){
                Intent cPDPIntent = new Intent(activity, CustomizeProductDetailActivity.class);
                cPDPIntent.putExtra("productId", productId);
                // Keeps the value 0 if the text conversion throws, so the screen then receives
                // "0".
                long id = 0;
                // Variant ids are Base64-encoded global ids
                String variantId = activity.selectedVariant.getId();
                byte[] data = Base64.decode(variantId, Base64.DEFAULT);
                try {
                    String text = new String(data, "UTF-8");
                    text = text.replace("gid://shopify/ProductVariant/", "");
                    id = Long.parseLong(text);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                cPDPIntent.putExtra("chooseVariant", String.valueOf(id));
                activity.startActivity(cPDPIntent);
                // Returning here stops the scroll and fade from running after the new screen is
                // opened.
                return;
            }
        }


        int i = activity.imagePager.getHeight();
        i += activity.summaryLayout.getHeight();
        i += activity.variantLayout.getHeight();

        // Example: heights of 600, 300 and 300 sum to 1200, dividing by 12 gives 100, and that is
        // then converted as 100 dp to pixels.
        i /= 12;
        i = AppHelper.dpToPx(activity, i);

        activity.detailScroll.smoothScrollTo(0,i);
        // The fade starts 200 ms later through the activity's handler, once the scroll has begun.
        activity.getHandler().postDelayed(() -> fadeOutBackground(), 200);
    }

    public void fadeOutBackground(){
        // The background is painted gray first so that FadeOut visibly removes it over 500 ms.
        activity.variantBackground.setBackgroundColor(activity.getResources().getColor(AlertColors.base_gray_color));
        YoYo.AnimationComposer animator = YoYo.with(Techniques.FadeOut);
        animator.duration(500L);
        animator.playOn(activity.variantBackground);
    }
}
