package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Stand-in for Google Play services' AutoResolveHelper (needs a device's Play services app): when the task finishes, hands its outcome to the activity's onActivityResult with the request code: RESULT_OK with the PaymentData, RESULT_CANCELED, or RESULT_ERROR with a Status. */
public final class AutoResolveHelper {

    public static final int RESULT_ERROR = 1;

    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static void resolveTask(Task<PaymentData> task, final Activity activity, final int requestCode) {
        task.addOnCompleteListener(new OnCompleteListener<PaymentData>() {
            @Override
            public void onComplete(Task<PaymentData> finished) {
                Intent data = new Intent();
                int resultCode;
                if (finished.isSuccessful()) {
                    resultCode = Activity.RESULT_OK;
                    data.putExtra(PaymentData.EXTRA_PAYMENT_DATA, finished.getResult());
                } else if (finished.isCanceled()) {
                    resultCode = Activity.RESULT_CANCELED;
                } else {
                    resultCode = RESULT_ERROR;
                    // Every failure gets INTERNAL_ERROR here and the task's exception is never
                    // read, whereas Play services takes the status of an ApiException.
                    data.putExtra(EXTRA_STATUS, new Status(CommonStatusCodes.INTERNAL_ERROR));
                }
                deliver(activity, requestCode, resultCode, data);
            }
        });
    }

    /** The Status an error result carries, or null. */
    public static Status getStatusFromIntent(Intent data) {
        if (data == null) {
            return null;
        }
        return data.getParcelableExtra(EXTRA_STATUS);
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        if (activity.isDestroyed()) {
            return;
        }
        try {
            // This stub calls onActivityResult directly through reflection and returns silently
            // for a destroyed activity; Play services routes the result through the framework's
            // activity-result delivery instead.
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot deliver the result", e);
        }
    }
}
