package b.v.a;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * A stand-in for the buy SDK's Storefront PaymentSettings response object (the app's code does not
 * name its class), read from the JSON answer.
 */
public class PaymentSettings extends ResponseBase {

    public PaymentSettings(JsonObject fields) {
        super(fields);
    }

    /** currencyCode */
    public e3 m() {
        return (e3) get("currencyCode");
    }

    /** enabledPresentmentCurrencies */
    public List<e3> n() {
        return (List<e3>) get("enabledPresentmentCurrencies");
    }
}
