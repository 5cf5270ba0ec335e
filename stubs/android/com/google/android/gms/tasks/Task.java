package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CancellationException;

/** Stand-in for Google Play services' Task (needs a device's Play services app): the outcome of a stand-in call, made by {@link Tasks}. Listeners run on the main thread, posted after they are added, as Play services does. */
public abstract class Task<TResult> {

    private static Handler mainHandler;

    Task() {
    }

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /** The exception the task failed with, or null. */
    public abstract Exception getException();

    /** Result of a successful task; throws if it failed, was cancelled or is not complete. */
    public TResult getResult() {
        if (!isComplete()) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (isCanceled()) {
            throw new CancellationException("Task is already canceled.");
        }
        if (getException() != null) {
            throw new RuntimeException(getException());
        }
        return result();
    }

    abstract TResult result();

    public Task<TResult> addOnSuccessListener(final OnSuccessListener<? super TResult> listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (isSuccessful()) {
                    listener.onSuccess(result());
                }
            }
        });
        return this;
    }

    /** As {@link #addOnSuccessListener(OnSuccessListener)}; the listener is dropped once the activity is destroyed. */
    public Task<TResult> addOnSuccessListener(final Activity activity, final OnSuccessListener<? super TResult> listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (isSuccessful() && !activity.isDestroyed()) {
                    listener.onSuccess(result());
                }
            }
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(final OnFailureListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (getException() != null) {
                    listener.onFailure(getException());
                }
            }
        });
        return this;
    }

    public Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }

    private static synchronized void post(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
