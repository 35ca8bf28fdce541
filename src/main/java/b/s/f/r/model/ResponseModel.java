/*
 * Holds an id set by the constructor; json stays null until it is assigned directly.
 */
package b.s.f.r.model;

import org.json.JSONObject;

public class ResponseModel {

    public String id;

    public JSONObject json;

//
// Constructor
//

    public ResponseModel(String id) {
        this.id = id;
    }

}
