package b.v.a;

import com.google.gson.JsonObject;

/**
 * A stand-in for the buy SDK's Storefront Shop response object (the app's code does not
 * name its class), read from the JSON answer.
 */
public class Shop extends ResponseBase {

    public Shop(JsonObject fields) {
        super(fields);
    }

    @Override
    protected ResponseBase object(String key, JsonObject value) {
        switch (key) {
            case "paymentSettings":
                return new PaymentSettings(value);
            default:
                return super.object(key, value);
        }
    }

    /** paymentSettings */
    public PaymentSettings m() {
        return (PaymentSettings) get("paymentSettings");
    }
}
