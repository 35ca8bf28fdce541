/*
 * Applies translated text to one product. On success it parses the JSONObject in result[0] against
 * updates into OptionItems and writes each value with slug "product" into the product's name,
 * description, variant type name or variant info text, chosen by option.name. It then forwards the
 * same Item. On failure the product is forwarded unchanged, still reported as true.
 */
package app.alerts;

import androidx.annotation.Nullable;

import app.model.Item;
import app.model.VariantType;

import b.s.f.r.option.OptionItem;

import app.shop.request.ResultListener;
import app.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public final class SingleProductUpdateCallback implements ResultListener {
    public final ArrayList updates;
    public final Item product;
    public final ResultListener callback;

    @Override
    public void onResult(boolean success, @Nullable Object... result) {
        if (success) {
            ArrayList<OptionItem> options = AppUtils.parseOptionItems(
                    (JSONObject) result[0],
                    updates
            );
            Item targetProduct = product;
            for (OptionItem option : options) {
                // Options with any other slug, or with names other than the four handled keys, are
                // ignored.
                if (option.slug.equals("product")) {
                    // option.id plays no part here; only position and count select into the single
                    // product.
                    if (option.name.equals("keyName")) {
                        targetProduct.setName(option.description);
                    } else if (option.name.equals("keyDesc")) {
                        targetProduct.setDescription(option.description);
                    } else if (option.name.equals("keyVariantType")) {
                        ((VariantType) targetProduct.getVariantTypes().get(option.position)).setName(option.description);
                    } else if (option.name.equals("keyVariantInfo")) {
                        // position picks the variant and count picks its info. For example,
                        // position 1, count 0 sets info 0 of variant 1. Either index out of range
                        // throws, and callback is not reached.
                        targetProduct.getVariants().get(option.position).getVariantInfos().get(option.count).setValueText(option.description);
                    }
                }
            }
            callback.onResult(true, targetProduct);
        } else {
            callback.onResult(true, product);
        }
    }

    public SingleProductUpdateCallback(ArrayList updates, Item product, ResultListener callback) {
        this.updates = updates;
        this.product = product;
        this.callback = callback;
    }
}
