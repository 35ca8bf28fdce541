package l.b.a.g;

// Stand-in for Matomo's CustomVariables (the Matomo Android SDK is not served here): numbered
// name/value slots, written as Matomo's _cvar JSON, e.g. {"1":["appName","Shop"]}.

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

public class c_2 {

    private final Map<Integer, String[]> slots = new TreeMap<>();

    /**
     * Puts a variable in slot index (1 and up); a later put to the same slot replaces it.
     */
    public c_2 a(int index, String name, String value) {
        if (index > 0 && name != null) {
            slots.put(index, new String[]{name, value});
        }
        return this;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<Integer, String[]> slot : slots.entrySet()) {
                JSONArray pair = new JSONArray();
                pair.put(slot.getValue()[0]);
                pair.put(slot.getValue()[1]);
                json.put(String.valueOf(slot.getKey()), pair);
            }
        } catch (Exception ignored) {
        }
        return json.toString();
    }
}
