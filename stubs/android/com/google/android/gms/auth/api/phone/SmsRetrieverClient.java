package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Google Play services' SmsRetrieverClient (needs a device's Play services app): starting succeeds, and no SMS arrives by itself; an SMS_RETRIEVED_ACTION broadcast with EXTRA_STATUS (a Status) and EXTRA_SMS_MESSAGE is what delivers one. */
public class SmsRetrieverClient {

    SmsRetrieverClient(Context context) {
    }

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
