package com.google.android.gms.tasks;

/** Stand-in for Google Play services' OnSuccessListener (needs a device's Play services app): told the result of a task that succeeded. */
public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
