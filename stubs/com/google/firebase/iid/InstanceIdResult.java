package com.google.firebase.iid;

// Stand-in for Firebase's InstanceIdResult (see FirebaseInstanceId).

public interface InstanceIdResult {

    String getToken();
}
