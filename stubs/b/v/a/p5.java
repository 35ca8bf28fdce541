package b.v.a;

import com.google.gson.JsonObject;

/**
 * A stand-in for the buy SDK's Storefront MailingAddress response object (p5 is the name the app's code uses
 * for it), read from the JSON answer.
 */
public class p5 extends GraphNode {

    public p5(JsonObject fields) {
        super(fields);
    }
}
