/*
 * Applies translated text to a list of products. On success it parses the JSONObject in result[0]
 * against attributes into OptionItems and writes each value with slug "product" into the Item at
 * index option.id. The value goes to the name, the description, a variant type name or a variant
 * info text, chosen by option.name. The same items list is then forwarded. On failure items is
 * forwarded unchanged, still with true.
 */
package app.alerts;

import androidx.annotation.Nullable;

import app.model.Item;
import app.model.VariantType;

import b.s.f.r.option.OptionItem;

import app.shop.request.ResultListener;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ProductUpdateCallback implements ResultListener {
    public final ArrayList attributes;
    public final List items;
    public final ResultListener callback;

    @Override
    public void onResult(boolean success, @Nullable Object... result) {
        if (success) {
            ArrayList<OptionItem> options = AppUtils.parseOptionItems(
                    (JSONObject) result[0],
                    attributes
            );
            List products = items;
            // An out-of-range id, position or count throws out of this loop, and callback is never
            // called.
            for (OptionItem option : options) {
                if (option.slug.equals("product")) {
                    // For keyVariantType, position picks the variant type. For keyVariantInfo,
                    // position picks the variant and count picks its info. For example, id 1,
                    // position 0, count 2 sets info 2 of variant 0 of product 1.
                    if (option.name.equals("keyName")) {
                        String value = option.description;
                        ((Item) products.get(option.id)).setName(value);
                    } else if (option.name.equals("keyDesc")) {
                        String value = option.description;
                        ((Item) products.get(option.id)).setDescription(value);
                    } else if (option.name.equals("keyVariantType")) {
                        ((VariantType) ((Item) products.get(option.id)).getVariantTypes().get(option.position)).setName(option.description);
                    } else if (option.name.equals("keyVariantInfo")) {
                        ((Item) products.get(option.id)).getVariants().get(option.position).getVariantInfos().get(option.count).setValueText(option.description);
                    }
                }
            }
            callback.onResult(true, products);
        } else {
            callback.onResult(true, items);
        }
    }

    public ProductUpdateCallback(ArrayList attributes, List items, ResultListener callback) {
        this.attributes = attributes;
        this.items = items;
        this.callback = callback;
    }
}
