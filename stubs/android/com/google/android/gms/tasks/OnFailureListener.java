package com.google.android.gms.tasks;

/** Stand-in for Google Play services' OnFailureListener (needs a device's Play services app): told the exception of a task that failed. */
public interface OnFailureListener {

    void onFailure(Exception e);
}
