package com.google.android.gms.tasks;

/** Stand-in for Google Play services' OnCompleteListener (needs a device's Play services app): told when a task has finished, whatever its outcome. */
public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
