package l.b.a;

// Stand-in for Matomo's TrackMe (the Matomo Android SDK is not served here): one hit's
// parameters, keyed by QueryParams.

import java.util.LinkedHashMap;
import java.util.Map;

public class c_2 {

    private final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public c_2() {
    }

    /**
     * Copies the parameters of a base hit, such as the visit-scope custom variables.
     */
    public c_2(c_2 base) {
        if (base != null) {
            values.putAll(base.values);
        }
    }

    /**
     * Sets one parameter; a null value removes it.
     */
    public synchronized c_2 c(b_2 key, String value) {
        if (value == null) {
            values.remove(key.toString());
        } else {
            values.put(key.toString(), value);
        }
        return this;
    }

    public synchronized Map<String, String> toMap() {
        return new LinkedHashMap<>(values);
    }
}
