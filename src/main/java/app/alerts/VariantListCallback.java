/*
 * Bridges one ResultListener to another: on success it parses the JSONObject in result[0] against
 * attributes into OptionItems, applies them to items through AppUtils.applyVariantOptions, and
 * forwards items to callback. On failure items goes on unchanged, still with true, so the caller
 * receives the list either way.
 */
package app.alerts;

import androidx.annotation.Nullable;

import app.shop.request.ResultListener;

import b.s.f.r.option.OptionItem;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class VariantListCallback implements ResultListener {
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
            // The list forwarded is the same object supplied to the constructor.
            List collection = items;
            AppUtils.applyVariantOptions(collection, options);
            callback.onResult(true, collection);
        } else {
            callback.onResult(true, items);
        }
    }

    public VariantListCallback(ArrayList arrayList, List list, ResultListener resultListener) {
        this.attributes = arrayList;
        this.items = list;
        this.callback = resultListener;
    }
}
