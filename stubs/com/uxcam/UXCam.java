package com.uxcam;

// Stand-in for the UXCam SDK, which no registry here serves: a plain stand-in that keeps the
// events it is given, in order, and logs them; nothing is recorded or sent.

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class UXCam {

    private static final List<String> LOGGED = new ArrayList<>();

    private UXCam() {
    }

    public static void logEvent(String eventName, Map<String, String> properties) {
        String entry = eventName + (properties != null ? " " + properties : "");
        synchronized (LOGGED) {
            LOGGED.add(entry);
        }
        Log.d("UXCam", entry);
    }

    /**
     * The events logged so far in this process, oldest first.
     */
    public static List<String> getLoggedEvents() {
        synchronized (LOGGED) {
            return new ArrayList<>(LOGGED);
        }
    }
}
