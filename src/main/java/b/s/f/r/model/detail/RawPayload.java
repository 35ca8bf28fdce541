/*
 * Plain holder for one org.json JSONObject in its public data field.
 */
package b.s.f.r.model.detail;

import org.json.JSONObject;

public class RawPayload {

    public JSONObject data;

}
