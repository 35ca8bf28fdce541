package b.v.a;

import com.google.gson.JsonObject;

/**
 * A stand-in for the buy SDK's Storefront ProductVariant response object (the app's code does not
 * name its class), read from the JSON answer.
 */
public class ProductVariant extends GraphNode {

    public ProductVariant(JsonObject fields) {
        super(fields);
    }

    @Override
    protected ResponseBase object(String key, JsonObject value) {
        switch (key) {
            case "priceV2":
                return new MoneyV2(value);
            default:
                return super.object(key, value);
        }
    }

    /** priceV2 */
    public MoneyV2 q() {
        return (MoneyV2) get("priceV2");
    }
}
