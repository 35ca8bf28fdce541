package b.v.a;

import com.google.gson.JsonObject;

/**
 * A stand-in for the buy SDK's Storefront CollectionConnection response object (s2 is the name the app's code
 * uses for it), read from the JSON answer.
 */
public class s2 extends ResponseBase {

    public s2(JsonObject fields) {
        super(fields);
    }

    @Override
    protected ResponseBase object(String key, JsonObject value) {
        switch (key) {
            case "edges":
                return new u2(value);
            case "pageInfo":
                return new j7(value);
            default:
                return super.object(key, value);
        }
    }
}
