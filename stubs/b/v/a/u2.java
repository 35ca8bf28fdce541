package b.v.a;

import com.google.gson.JsonObject;

/**
 * A stand-in for the buy SDK's Storefront CollectionEdge response object (u2 is the name the app's code uses
 * for it), read from the JSON answer.
 */
public class u2 extends ResponseBase {

    public u2(JsonObject fields) {
        super(fields);
    }

    @Override
    protected ResponseBase object(String key, JsonObject value) {
        switch (key) {
            case "node":
                return new r2(value);
            default:
                return super.object(key, value);
        }
    }
}
