package b.v.a;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * A stand-in for the buy SDK's Storefront OrderConnection response object (u6 is the name the app's code uses
 * for it), read from the JSON answer.
 */
public class u6 extends ResponseBase {

    public u6(JsonObject fields) {
        super(fields);
    }

    @Override
    protected ResponseBase object(String key, JsonObject value) {
        switch (key) {
            case "edges":
                return new w6(value);
            default:
                return super.object(key, value);
        }
    }

    /** edges */
    public List<w6> m() {
        return (List<w6>) get("edges");
    }
}
