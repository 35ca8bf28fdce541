package b.v.a;

import com.google.gson.JsonObject;

/**
 * A stand-in for the buy SDK's Storefront OrderEdge response object (w6 is the name the app's code uses
 * for it), read from the JSON answer.
 */
public class w6 extends ResponseBase {

    public w6(JsonObject fields) {
        super(fields);
    }

    @Override
    protected ResponseBase object(String key, JsonObject value) {
        switch (key) {
            case "node":
                return new Order(value);
            default:
                return super.object(key, value);
        }
    }

    /** node */
    public Order m() {
        return (Order) get("node");
    }
}
