package com.google.android.gms.tasks;

// Stand-in for Play services' OnFailureListener (see Task).

public interface OnFailureListener {

    void onFailure(Exception e);
}
