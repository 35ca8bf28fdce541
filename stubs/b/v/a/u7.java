package b.v.a;

import com.google.gson.JsonObject;

/**
 * A stand-in for the buy SDK's Storefront Product response object (u7 is the name the app's code uses
 * for it), read from the JSON answer.
 */
public class u7 extends GraphNode {

    public u7(JsonObject fields) {
        super(fields);
    }

    /** description */
    public String m() {
        return (String) get("description");
    }
}
