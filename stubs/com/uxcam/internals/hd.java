package com.uxcam.internals;

// Stand-in for an internal record of the UXCam SDK (not served here), built by he.

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class hd {

    public final Map<Integer, String> entries;

    hd(Map<Integer, String> entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }
}
