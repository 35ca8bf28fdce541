package b.v.a;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * A stand-in for the buy SDK's Storefront CheckoutLineItemConnection response object (the app's code does not
 * name its class), read from the JSON answer.
 */
public class CheckoutLineItemConnection extends ResponseBase {

    public CheckoutLineItemConnection(JsonObject fields) {
        super(fields);
    }

    @Override
    protected ResponseBase object(String key, JsonObject value) {
        switch (key) {
            case "edges":
                return new y1(value);
            default:
                return super.object(key, value);
        }
    }

    /** edges */
    public List<y1> m() {
        return (List<y1>) get("edges");
    }
}
