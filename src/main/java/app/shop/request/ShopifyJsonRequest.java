/*
 * Volley JSON request whose headers are built on each getHeaders call: a fixed content type,
 * accepts and checkout version, plus the storefront access token read from the app config in the
 * default Realm. The Realm is opened for each header build and closed in finally, even when
 * reading the config throws.
 */
package app.shop.request;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import app.util.AppUtils;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ShopifyJsonRequest extends JsonObjectRequest {
    public ShopifyJsonRequest(int method, String url, JSONObject requestJson, Response.Listener listener, Response.ErrorListener errorListener) {
        // The requestJson parameter is passed as the body.
        super(method, url, requestJson, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headersMap = new HashMap();
        headersMap.put("content-type", "application/json");
        headersMap.put("accepts", "*/*");
        headersMap.put("x-shopify-checkout-version", "2019-03-18");
        Realm realm = Realm.getDefaultInstance();
        try {
            // The token is read while the Realm is open, because the config comes from that
            // instance.
            headersMap.put("X-Shopify-Storefront-Access-Token", AppUtils.getAppConfig(realm).getStorefrontAccessToken());
        } finally {
            realm.close();
        }
        return headersMap;
    }
}
