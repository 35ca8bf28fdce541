package b.v.a;

import com.google.gson.JsonObject;

/**
 * A stand-in for the buy SDK's Storefront ShippingRate response object, read from the JSON answer.
 */
public class ShippingRate extends ResponseBase {

    public ShippingRate(JsonObject fields) {
        super(fields);
    }

    /** title */
    public String o() {
        return (String) get("title");
    }
}
