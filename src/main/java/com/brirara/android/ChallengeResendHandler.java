/*
 * Challenge controller whose view listener turns screen events into controller calls. A resend tap
 * calls resend, a submitted answer calls submit, and an empty submission carries only the
 * whitelist choice into submitEmpty. If resend or submitEmpty throws, the error is logged,
 * reported as a generic SDK runtime error, and sent to the ACS as an error message built from the
 * transaction.
 */
package com.brirara.android;

import android.app.Activity;
import android.util.Log;

class ChallengeResendHandler extends ChallengeController {

    private static final String TAG2 = "n";

    private BaseChallengeFragment.ChallengeListener callback = new BaseChallengeFragment.ChallengeListener() {
        @Override
        public void onAction() {
            try {
                resend();
            } catch (Exception e) {
                Log.e(TAG2, "Error during resend action: ", e);
                Error sdkError = Error.GENERIC_SDK_ERROR;
                sendRuntimeError(sdkError.getCode(), sdkError.getDescription());
                AcsRequests.sendErro(ErrorMessage.create(transaction, sdkError, e.getMessage()));
            }
        }

        @Override
        public void onResult(BaseChallengeFragment.ChallengeResult result) {
            // Not wrapped like the other two callbacks, so anything submit throws reaches whoever
            // called onResult.
            submit(result);
        }

        @Override
        public void onWhitelistChanged(Boolean isWhitelisted) {
            try {
                submitEmpty(isWhitelisted);
            } catch (Exception e) {
                Log.e(TAG2, "Error when user submitted nothing: ", e);
                Error sdkError = Error.GENERIC_SDK_ERROR;
                sendRuntimeError(sdkError.getCode(), sdkError.getDescription());
                AcsRequests.sendErro(ErrorMessage.create(transaction, sdkError, e.getMessage()));
            }
        }
    };

    ChallengeResendHandler(Activity activity, ChallengeBundle transaction) {
        super(activity, transaction);
        // Setting viewCallback here means the base controller hands this listener to the challenge
        // views it drives.
        viewCallback = callback;
    }
}
