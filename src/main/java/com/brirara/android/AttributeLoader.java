/*
 * Gathers device attributes for a fixed list of names off the main thread and reports the outcome
 * back on the main thread. Each loadAttributes call starts a new thread and runs
 * DeviceAttributeManager on it. The result, or any thrown exception, is wrapped in one of two
 * Runnable notifiers and posted to a Handler bound to the main looper. So the callback gets
 * exactly one of onSuccess or onError, on the main thread.
 */
package com.brirara.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

class AttributeLoader {
    interface AttributeCallback {
        void onSuccess(List<Attribute> attributes);

        void onError(Exception e);
    }

    private Context context;
    private List<String> attributeNames;

    AttributeLoader(Context context, List<String> attributeNames) {
        this.context = context;
        this.attributeNames = attributeNames;
    }

    /**
     * Overridable, so a subclass can supply its own Handler; loadAttributes calls it from the
     * worker thread with the main looper.
     */
    protected Handler createHandler(Looper looper) {
        return new Handler(looper);
    }

    static class SuccessNotifier implements Runnable {
        private final List<Attribute> attributes;
        private final AttributeCallback callback;

        SuccessNotifier(List<Attribute> attributes, AttributeCallback callback) {
            this.attributes = attributes;
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.onSuccess(attributes);
        }
    }

    static class ErrorNotifier implements Runnable {
        private final Exception error;
        private final AttributeCallback callback;

        ErrorNotifier(Exception error, AttributeCallback callback) {
            this.error = error;
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.onError(error);
        }
    }

    void loadAttributes(final AttributeCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Attribute> attributes;
                Runnable notifBehavior;

                // Any exception from gathering, checked or not, becomes an onError call instead of
                // ending the thread without a report.
                try {
                    attributes = new DeviceAttributeManager(context, attributeNames).gatherAttributes(context);
                    notifBehavior = new SuccessNotifier(attributes, callback);

                } catch (Exception e) {
                    notifBehavior = new ErrorNotifier(e, callback);
                }

                Handler handler = createHandler(Looper.getMainLooper());
                handler.post(notifBehavior);
            }
        }).start();
    }
}
