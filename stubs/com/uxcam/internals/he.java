package com.uxcam.internals;

// Stand-in for an internal builder of the UXCam SDK (not served here), named as the app's
// ViewHelpers calls it: numbered string entries, added in order, built into an hd.

import java.util.LinkedHashMap;
import java.util.Map;

public class he {

    private final Map<Integer, String> entries = new LinkedHashMap<>();

    public he a(int field, String value) {
        entries.put(field, value);
        return this;
    }

    public hd a() {
        return new hd(entries);
    }
}
