package b.v.a;

import com.google.gson.JsonObject;

/**
 * A stand-in for the buy SDK's Storefront Checkout response object (k0 is the name the app's code uses
 * for it), read from the JSON answer.
 */
public class k0 extends GraphNode {

    public k0(JsonObject fields) {
        super(fields);
    }

    @Override
    protected ResponseBase object(String key, JsonObject value) {
        switch (key) {
            case "lineItems":
                return new CheckoutLineItemConnection(value);
            case "subtotalPriceV2":
                return new MoneyV2(value);
            case "totalPriceV2":
                return new MoneyV2(value);
            case "totalTaxV2":
                return new MoneyV2(value);
            case "shippingAddress":
                return new p5(value);
            case "shippingLine":
                return new ShippingRate(value);
            default:
                return super.object(key, value);
        }
    }

    /** currencyCode */
    public e3 o() {
        return (e3) get("currencyCode");
    }

    /** lineItems */
    public CheckoutLineItemConnection q() {
        return (CheckoutLineItemConnection) get("lineItems");
    }

    /** shippingLine */
    public ShippingRate w() {
        return (ShippingRate) get("shippingLine");
    }

    /** subtotalPriceV2 */
    public MoneyV2 x() {
        return (MoneyV2) get("subtotalPriceV2");
    }

    /** totalPriceV2 */
    public MoneyV2 y() {
        return (MoneyV2) get("totalPriceV2");
    }

    /** totalTaxV2 */
    public MoneyV2 z() {
        return (MoneyV2) get("totalTaxV2");
    }
}
