package com.facebook;

// Stand-in for the Facebook core SDK's FacebookSdk. The real SDK (an AAR) fetches its settings from
// Facebook's servers on start and brings a chain of further AARs, so here it is a plain stand-in:
// it keeps the application id (for its log) and the initialized state, and talks to no server.

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {

    private static volatile String applicationId;
    private static volatile boolean initialized;

    private FacebookSdk() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static synchronized void sdkInitialize(Context context) {
        if (initialized) {
            return;
        }
        if (context == null) {
            throw new NullPointerException("Argument 'applicationContext' cannot be null");
        }
        initialized = true;
        Log.d("FacebookSdk", "initialized for app id " + applicationId);
    }
}
