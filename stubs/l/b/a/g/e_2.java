package l.b.a.g;

// Stand-in for Matomo's EcommerceItems (the Matomo Android SDK is not served here): one JSON
// array per product id (sku, name, category, price, quantity).

import org.json.JSONArray;

import java.util.LinkedHashMap;
import java.util.Map;

public class e_2 {

    public final Map<String, JSONArray> a = new LinkedHashMap<>();

    public String toJson() {
        JSONArray items = new JSONArray();
        for (JSONArray item : a.values()) {
            items.put(item);
        }
        return items.toString();
    }
}
