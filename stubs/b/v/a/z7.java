package b.v.a;

import com.google.gson.JsonObject;

/**
 * A stand-in for the buy SDK's Storefront ProductEdge response object (z7 is the name the app's code uses
 * for it), read from the JSON answer.
 */
public class z7 extends ResponseBase {

    public z7(JsonObject fields) {
        super(fields);
    }

    @Override
    protected ResponseBase object(String key, JsonObject value) {
        switch (key) {
            case "node":
                return new u7(value);
            default:
                return super.object(key, value);
        }
    }

    /** cursor */
    public String m() {
        return (String) get("cursor");
    }
}
