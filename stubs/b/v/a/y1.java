package b.v.a;

import com.google.gson.JsonObject;

/**
 * A stand-in for the buy SDK's Storefront CheckoutLineItemEdge response object (y1 is the name the app's code
 * uses for it), read from the JSON answer.
 */
public class y1 extends ResponseBase {

    public y1(JsonObject fields) {
        super(fields);
    }

    @Override
    protected ResponseBase object(String key, JsonObject value) {
        switch (key) {
            case "node":
                return new u1(value);
            default:
                return super.object(key, value);
        }
    }
}
