package b.v.a;

import com.google.gson.JsonObject;

/**
 * A stand-in for the buy SDK's Storefront PageInfo response object (j7 is the name the app's code uses
 * for it), read from the JSON answer.
 */
public class j7 extends ResponseBase {

    public j7(JsonObject fields) {
        super(fields);
    }

    /** hasNextPage */
    public Boolean m() {
        return (Boolean) get("hasNextPage");
    }

    /** hasPreviousPage */
    public Boolean n() {
        return (Boolean) get("hasPreviousPage");
    }
}
