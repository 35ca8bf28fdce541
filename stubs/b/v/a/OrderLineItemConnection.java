package b.v.a;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * A stand-in for the buy SDK's Storefront OrderLineItemConnection response object (the app's code does not
 * name its class), read from the JSON answer.
 */
public class OrderLineItemConnection extends ResponseBase {

    public OrderLineItemConnection(JsonObject fields) {
        super(fields);
    }

    @Override
    protected ResponseBase object(String key, JsonObject value) {
        switch (key) {
            case "edges":
                return new c7(value);
            default:
                return super.object(key, value);
        }
    }

    /** edges */
    public List<c7> m() {
        return (List<c7>) get("edges");
    }
}
