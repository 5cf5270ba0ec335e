package com.brirara.android;

import android.content.Context;

/**
 * Runs actions and reports their completion through a callback
 */
class ActionRunner {

    /**
     * Invokes callback for the completed action
     *
     * @param context context
     * @param actionId action id
     * @param nonce nonce
     * @param callback callback
     */
    void invokeCallback(Context context, String actionId, String nonce,
                        Callback2 callback) {

        // Runs synchronously on the caller's thread, before invokeCallback returns.
        callback.onComplete();
    }

    /**
     * Call back interface
     */
    interface Callback2 {
        /**
         * Called when the action has completed
         */
        void onComplete();
    }

}
