package b.v.a;

import com.google.gson.JsonObject;

/**
 * A stand-in for the buy SDK's Storefront Order response object (the app's code does not
 * name its class), read from the JSON answer.
 */
public class Order extends GraphNode {

    public Order(JsonObject fields) {
        super(fields);
    }

    @Override
    protected ResponseBase object(String key, JsonObject value) {
        switch (key) {
            case "lineItems":
                return new OrderLineItemConnection(value);
            case "shippingAddress":
                return new p5(value);
            default:
                return super.object(key, value);
        }
    }

    /** lineItems */
    public OrderLineItemConnection o() {
        return (OrderLineItemConnection) get("lineItems");
    }
}
