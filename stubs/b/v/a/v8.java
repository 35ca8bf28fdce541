package b.v.a;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * A stand-in for the buy SDK's Storefront QueryRoot response object (v8 is the name the app's code uses
 * for it), read from the JSON answer.
 */
public class v8 extends ResponseBase {

    public v8(JsonObject fields) {
        super(fields);
    }

    @Override
    protected ResponseBase object(String key, JsonObject value) {
        switch (key) {
            case "shop":
                return new Shop(value);
            case "products":
                return new w7(value);
            case "collections":
                return new s2(value);
            case "productRecommendations":
                return new u7(value);
            case "customer":
                return new Customer(value);
            default:
                return super.object(key, value);
        }
    }

    /** node */
    public p6 n() {
        return (p6) get("node");
    }

    /** nodes */
    public List<p6> o() {
        return (List<p6>) get("nodes");
    }

    /** shop */
    public Shop p() {
        return (Shop) get("shop");
    }
}
