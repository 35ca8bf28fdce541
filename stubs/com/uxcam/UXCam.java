package com.uxcam;

// Stand-in for the UXCam SDK, which no registry here serves: a plain stand-in that logs the
// events it is given; nothing is recorded or sent.

import android.util.Log;

import java.util.Map;

public final class UXCam {

    private UXCam() {
    }

    public static void logEvent(String eventName, Map<String, String> properties) {
        Log.d("UXCam", eventName + (properties != null ? " " + properties : ""));
    }
}
