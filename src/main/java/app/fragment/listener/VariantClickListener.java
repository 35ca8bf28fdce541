/*
 * Handles the confirm button of the quick add sheet. With a product id and a selected variant, it
 * opens the product customization screen with the product id and the numeric variant id as extras.
 * Otherwise, after 200 ms, it turns the warning view gray and fades it out over 500 ms.
 */
package app.fragment.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import app.resources.AlertColors;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.adapter.VariantAdapter;
import com.belrito.base.fragment.QuickAddToCartBottomSheetFragment;

import java.io.UnsupportedEncodingException;

public class VariantClickListener implements View.OnClickListener {
    public final String productId;
    public final QuickAddToCartBottomSheetFragment fragment;

    public VariantClickListener(QuickAddToCartBottomSheetFragment fragment, String productId) {
        this.fragment = fragment;
        this.productId = productId;
    }

    public void showAddAnimation() {
        // The color is set before the fade starts, so the view shows gray first and then fades
        // out.
        fragment.warningView.setBackgroundColor(fragment.getContext().getResources().getColor(AlertColors.base_gray_color));
        YoYo.AnimationComposer animator = YoYo.with(Techniques.FadeOut);
        animator.duration(500);
        animator.playOn(fragment.warningView);
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(productId) && ((VariantAdapter)fragment.variantRecyclerView.getAdapter()).selectedVariant != null) {
            Intent intent = new Intent(fragment.getContext(), CustomizeProductDetailActivity.class);
            intent.putExtra("productId", productId);
            // Stays 0 if the UTF-8 decoding throws, so the extra is then "0".
            long variantId = 0;
            // The variant id is a base64-encoded global id; keep only its numeric part
            byte[] valueDecoded = Base64.decode(((VariantAdapter)fragment.variantRecyclerView.getAdapter()).selectedVariant.getId(), Base64.DEFAULT);
            try {
                // After the prefix is removed, the rest must be a plain number, for example "123",
                // which gives 123. Any other text makes Long.parseLong throw
                // NumberFormatException, which this catch does not handle.
                variantId = Long.parseLong(
                        new String(valueDecoded, "UTF-8").replace("gid://shopify/ProductVariant/", ""));
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
            intent.putExtra("chooseVariant", String.valueOf(variantId));
            fragment.startActivity(intent);
        } else {
            // postDelayed runs showAddAnimation on the container view's UI thread after 200 ms.
            fragment.containerView.postDelayed(this::showAddAnimation, 200);
        }
    }
}
