package lib.store.base.util;

import android.os.Bundle;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * Collects the arguments of a screen by key, then builds the Bundle that carries them.
 */
public class BundleBuilder {
    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    /**
     * Strings, numbers and booleans keep their own types; other values must be Serializable.
     */
    public Bundle build() {
        Bundle bundle = new Bundle();
        for (String key : values.keySet()) {
            Object value = values.get(key);
            if (value == null || value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof String[]) {
                bundle.putStringArray(key, (String[]) value);
            } else {
                bundle.putSerializable(key, (Serializable) value);
            }
        }
        return bundle;
    }
}
