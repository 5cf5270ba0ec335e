/*
 * A worker that writes one log line and reports success at once. MyFirebaseMessagingService
 * enqueues one run for every push message that carries a data payload.
 */
package com.ixririo.shop.mvp.message;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MyWorker extends Worker {
    public MyWorker(
            Context appContext,
            WorkerParameters params
    ) {
        super(appContext, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Log.d("MyWorker", "Performing long running task in scheduled job");
        return ListenableWorker.Result.success();
    }
}
