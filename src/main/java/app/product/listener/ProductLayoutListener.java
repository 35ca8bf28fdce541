/*
 * Sizes the product image pager once, on the first global layout pass. Its height becomes the
 * screen height minus the add-to-cart bar height, a 16 dp margin, the summary layout's measured
 * height, the status bar and any display cutout insets. The activity's initialized flag stops any
 * later pass from resizing again. The listener then removes itself from the summary layout's
 * observer, which works only if it was added there. Any exception is swallowed and leaves the
 * pager at its layout size.
 */
package app.product.listener;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.shop.base.DimenRes;
import app.alerts.AppHelper;

import com.belrito.theme5.activity.Theme5ProductDetailActivity;

public class ProductLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Theme5ProductDetailActivity activity;

    public ProductLayoutListener(Theme5ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        try {
            if (!activity.initialized) {
                activity.initialized = true;
                FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) activity.imagePager.getLayoutParams();
                int screenHeight = AppHelper.getScreenHeight(activity);
                int statusBarHeight = 0;
                // The status bar height comes from the platform dimen resource and stays 0 when
                // the lookup returns no id.
                int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");

                if (resourceId > 0) {
                    statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
                }

                int cutOutHeight = 0;

                // Cutout insets are read only on API 28 and later; earlier versions keep
                // cutOutHeight at 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    DisplayCutout c = activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
                    if (c != null) {
                        int cutoutTopHeight = c.getSafeInsetTop();
                        int cutoutBottomHeight = c.getSafeInsetBottom();
                        // The cutout insets are subtracted below from the pager's height.
                        cutOutHeight = cutOutHeight + cutoutTopHeight + cutoutBottomHeight;
                    }
                }

                // Example: a 2000 px screen, a 150 px bar, 48 px for 16 dp, a 400 px summary, an
                // 80 px status bar and no cutout give 1322.
                int listHeight = (int) (screenHeight - activity.getResources().getDimension(DimenRes.base_add_to_cart_height) -
                        AppHelper.dpToPx(activity, 16) - activity.summaryLayout.getHeight() - cutOutHeight - statusBarHeight);
                fl.height = listHeight;
                activity.summaryLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        } catch (Exception ex) {
            // Ignored
        }
    }
}
