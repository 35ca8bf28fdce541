package b.v.a;

import com.google.gson.JsonObject;

/**
 * A stand-in for the buy SDK's Storefront Customer response object (the app's code does not
 * name its class), read from the JSON answer.
 */
public class Customer extends ResponseBase {

    public Customer(JsonObject fields) {
        super(fields);
    }

    @Override
    protected ResponseBase object(String key, JsonObject value) {
        switch (key) {
            case "orders":
                return new u6(value);
            case "defaultAddress":
                return new p5(value);
            default:
                return super.object(key, value);
        }
    }
}
