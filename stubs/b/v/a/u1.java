package b.v.a;

import com.google.gson.JsonObject;

/**
 * A stand-in for the buy SDK's Storefront CheckoutLineItem response object (u1 is the name the app's code
 * uses for it), read from the JSON answer.
 */
public class u1 extends GraphNode {

    public u1(JsonObject fields) {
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

    /** quantity */
    public Integer m() {
        return (Integer) get("quantity");
    }

    /** title */
    public String n() {
        return (String) get("title");
    }

    /** variant */
    public ProductVariant o() {
        return (ProductVariant) get("variant");
    }
}
