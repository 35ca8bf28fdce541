/*
 * Applies option overrides to order line items: on success it parses option items from the JSON
 * response. For each with slug "order" it goes from the line item at the option's id through
 * m().o().m() to the entry at the option's position. It writes the description as a "title" into
 * that entry's m(), or into m().p() for keyVariantType, then passes the list to the wrapped
 * callback.
 */
package app.alerts;

import androidx.annotation.Nullable;

import app.util.AppUtils;
import b.s.f.r.option.OptionItem;
import app.shop.request.ResultListener;
import b.v.a.c7;
import b.v.a.w6;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class OrderOptionsCallback implements ResultListener {

    public final List lineItems;
    public final ResultListener callback;
    public final ArrayList options;

    public OrderOptionsCallback(ArrayList options, List lineItems,
                                ResultListener callback) {
        this.options = options;
        this.lineItems = lineItems;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean status, @Nullable Object... items) {
        if (status) {
            ArrayList<OptionItem> optionsList =
                    AppUtils.parseOptionItems((JSONObject) items[0], options);
            for (OptionItem opt : optionsList) {
                if (opt.slug.equals("order")) {
                    if (opt.name.equals("keyName")) {
                        String title = opt.description;
                        // Both opt.id and opt.position are list indexes, so each must be in range
                        // for its list.
                        w6 item =
                                (w6) lineItems.get(opt.id);
                        c7 inventoryItem =
                                (c7) item.m()
                                        .o().m().get(opt.position);
                        b.v.a.ResponseBase variant =
                                inventoryItem.m();
                        variant.b_4.put(variant.e("title"), title);
                    } else if (opt.name.equals("keyVariantType")) {
                        String title = opt.description;
                        w6 item =
                                (w6) lineItems.get(opt.id);
                        c7 inventoryItem =
                                (c7) item.m().o()
                                        .m().get(opt.position);
                        b.v.a.ResponseBase variant = inventoryItem.m().p();
                        variant.b_4.put(variant.e("title"), title);
                    }
                }
            }
            callback.onResult(true, lineItems);
        } else {
            // On failure the callback gets the line items unchanged.
            callback.onResult(true, lineItems);
        }
    }
}
