package b.v.a;

import com.google.gson.JsonObject;

/**
 * A stand-in for the buy SDK's Storefront MoneyV2 response object (the app's code does not
 * name its class), read from the JSON answer.
 */
public class MoneyV2 extends ResponseBase {

    public MoneyV2(JsonObject fields) {
        super(fields);
    }

    /** amount */
    public String m() {
        return (String) get("amount");
    }

    /** currencyCode */
    public e3 n() {
        return (e3) get("currencyCode");
    }
}
