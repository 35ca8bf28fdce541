package app.shop.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.model.Item;
import app.shop.request.ResultListener;
import app.util.AppUtils;

/**
 * Gets the product back from translation (changed in place) and saves it on the main thread.
 */
public final class ProductSyncTask implements ResultListener {
    public final ResultListener listener;
    public final Item product;

    public ProductSyncTask(ResultListener listener, Item product) {
        this.listener = listener;
        this.product = product;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... data) {
        new Handler(Looper.getMainLooper()).post(() -> AppUtils.saveProduct(product, listener));
    }
}
