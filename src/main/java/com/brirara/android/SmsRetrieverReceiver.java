/*
 * Listens for an SMS delivered through the Play services SMS Retriever and passes a one-time code
 * taken from its text to a listener. startRetriever asks the client to start, and registers this
 * receiver only once that start succeeds. onReceive then extracts the code on success or reports a
 * timeout, and stopRetriever unregisters the receiver.
 */
package com.brirara.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SmsRetrieverReceiver extends BroadcastReceiver {
    interface SmsListener {
        void onCodeReceived(String otp);

        void onTimeout();
    }

    private SmsListener listener;

    public SmsRetrieverReceiver(SmsListener listener) {
        this.listener = listener;
    }

    /**
     * Tries the patterns in order and returns the first capture group of the first pattern that
     * matches anywhere, or null if none does. Example: "Your code: 4821" fails the first three
     * patterns and matches ": *(\w+)", giving 4821.
     */
    private String extractOtp(String message) {
        String[] patterns = {
                "Please enter (\\w+)",
                "G-(\\w+)",
                "^(\\w+) is",
                ": *(\\w+)",
                "is *(\\w+)"
        };

        for (String pattern : patterns) {
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(message);
            if (m.find()) {
                return m.group(1);
            }
        }

        return null;
    }

    void startRetriever(final Context context) {
        Task<Void> task = SmsRetriever.getClient(context).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                Log.d("3DSv2SDK", "Successfully started retriever");
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The overload with a flag exists from API 33. It marks the receiver exported
                    // so the Play services broadcast, guarded by SEND_PERMISSION, can reach it.
                    context.registerReceiver(SmsRetrieverReceiver.this, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
                } else {
                    context.registerReceiver(SmsRetrieverReceiver.this, intentFilter, SmsRetriever.SEND_PERMISSION, null);
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e("3DSv2SDK", "Failed to start retriever", e);
            }
        });
    }

    void stopRetriever(Context context) {
        try {
            // unregisterReceiver throws if the receiver was never registered, for example when the
            // retriever failed to start; that case is ignored.
            context.unregisterReceiver(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(action) && listener != null) {
            BaseBundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            // Status codes other than SUCCESS and TIMEOUT fall through without notifying the
            // listener.
            switch(status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    String smsCode = extractOtp(message);
                    // The code may be null when no pattern matched the message.
                    listener.onCodeReceived(smsCode);
                    break;
                case CommonStatusCodes.TIMEOUT:
                    listener.onTimeout();
                    break;
            }
        }
    }
}
