/*
 * Applies option overrides to checkout line items: on success it parses option items from the JSON
 * response, and each one with slug "checkoutLineItem" writes its description as a "title" into a
 * line item. The wrapped callback then receives the list.
 */
package app.alerts;

import androidx.annotation.Nullable;

import app.util.AppUtils;
import b.s.f.r.option.OptionItem;
import app.shop.request.ResultListener;
import b.v.a.u1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class CheckoutLineItemCallback implements ResultListener {
    public final ArrayList options;
    public final List lineItems;
    public final ResultListener callback;

    public CheckoutLineItemCallback(ArrayList options,
                                    List lineItems,
                                    ResultListener callback) {
        this.options = options;
        this.lineItems = lineItems;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean status, @Nullable Object... items) {
        if (status) {
            ArrayList<OptionItem> optionsList =
                    AppUtils.parseOptionItems((JSONObject) items[0],
                            options);
            for (OptionItem opt : optionsList) {
                if (opt.slug.equals("checkoutLineItem")) {
                    // opt.id is a list index and must lie within lineItems. keyName sets the
                    // item's own title, and keyVariantType sets the title of item.o().
                    if (opt.name.equals("keyName")) {
                        String title = opt.description;
                        b.v.a.ResponseBase item =
                                (u1)
                                        lineItems.get(opt.id);
                        item.b_4.put(item.e("title"), title);
                    } else if (opt.name.equals("keyVariantType")) {
                        String title = opt.description;
                        u1 item =
                                (u1)
                                        lineItems.get(opt.id);
                        b.v.a.ResponseBase variant =
                                item.o();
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
