package b.v.a;

import com.google.gson.JsonObject;

/**
 * A stand-in for the buy SDK's response objects that the app's code reads only by field name
 * (get / c): any Storefront object without a class of its own.
 */
public class GraphObject extends ResponseBase {
    public GraphObject(JsonObject fields) {
        super(fields);
    }
}
