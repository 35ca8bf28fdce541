package app.shop.request;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * JSON request that sends its JSON body (search suggestions).
 */
public final class JsonPostRequest extends JsonObjectRequest {
    public JsonPostRequest(int method, String url, JSONObject requestJson, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, requestJson, listener, errorListener);
    }
}
