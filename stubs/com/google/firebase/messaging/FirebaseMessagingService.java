package com.google.firebase.messaging;

// Stand-in for Firebase Cloud Messaging's service (push delivery needs Google Play services and
// Firebase's servers, which cannot be had here): a plain Service with the two callbacks the app
// overrides. Nothing delivers messages; a run hands the app's service a RemoteMessage itself.

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** A push message arrived. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** The device's push token changed. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
