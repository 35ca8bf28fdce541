package com.google.firebase.analytics;

// Stand-in for Firebase Analytics, which needs Google Play services and so cannot run here: a plain
// stand-in that keeps the events and screens it is given, in order, and logs them.

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private final List<String> logged = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        record(name + (params != null ? " " + params : ""));
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        record("screen_view " + screenName + " " + screenClassOverride);
    }

    private synchronized void record(String entry) {
        logged.add(entry);
        Log.d("FirebaseAnalytics", entry);
    }

    /**
     * The events and screens logged so far, oldest first.
     */
    public synchronized List<String> getLogged() {
        return new ArrayList<>(logged);
    }
}
