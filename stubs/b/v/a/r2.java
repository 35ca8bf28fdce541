package b.v.a;

import com.google.gson.JsonObject;

/**
 * A stand-in for the buy SDK's Storefront Collection response object (r2 is the name the app's code uses
 * for it), read from the JSON answer.
 */
public class r2 extends GraphNode {

    public r2(JsonObject fields) {
        super(fields);
    }

    @Override
    protected ResponseBase object(String key, JsonObject value) {
        switch (key) {
            case "products":
                return new w7(value);
            default:
                return super.object(key, value);
        }
    }

    /** products */
    public w7 m() {
        return (w7) get("products");
    }
}
