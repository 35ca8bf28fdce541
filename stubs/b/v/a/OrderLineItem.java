package b.v.a;

import com.google.gson.JsonObject;

/**
 * A stand-in for the buy SDK's Storefront OrderLineItem response object (the app's code does not
 * name its class), read from the JSON answer.
 */
public class OrderLineItem extends ResponseBase {

    public OrderLineItem(JsonObject fields) {
        super(fields);
    }

    @Override
    protected ResponseBase object(String key, JsonObject value) {
        switch (key) {
            case "variant":
                return new ProductVariant(value);
            default:
                return super.object(key, value);
        }
    }

    /** variant */
    public ProductVariant p() {
        return (ProductVariant) get("variant");
    }
}
