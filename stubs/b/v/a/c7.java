package b.v.a;

import com.google.gson.JsonObject;

/**
 * A stand-in for the buy SDK's Storefront OrderLineItemEdge response object (c7 is the name the app's code
 * uses for it), read from the JSON answer.
 */
public class c7 extends ResponseBase {

    public c7(JsonObject fields) {
        super(fields);
    }

    @Override
    protected ResponseBase object(String key, JsonObject value) {
        switch (key) {
            case "node":
                return new OrderLineItem(value);
            default:
                return super.object(key, value);
        }
    }

    /** node */
    public OrderLineItem m() {
        return (OrderLineItem) get("node");
    }
}
