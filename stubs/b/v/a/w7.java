package b.v.a;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * A stand-in for the buy SDK's Storefront ProductConnection response object (w7 is the name the app's code
 * uses for it), read from the JSON answer.
 */
public class w7 extends ResponseBase {

    public w7(JsonObject fields) {
        super(fields);
    }

    @Override
    protected ResponseBase object(String key, JsonObject value) {
        switch (key) {
            case "edges":
                return new z7(value);
            case "pageInfo":
                return new j7(value);
            default:
                return super.object(key, value);
        }
    }

    /** edges */
    public List<z7> m() {
        return (List<z7>) get("edges");
    }

    /** pageInfo */
    public j7 n() {
        return (j7) get("pageInfo");
    }
}
