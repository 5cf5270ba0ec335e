/*
 * Handles the ACS reply to a cardholder cancel request; whatever that reply holds, the flow ends
 * with a CANCELLED result on "challengesFinished" and the challenge activity finishing. A
 * successful reply is parsed only to save SCA data from a C_RES. A failed request first shows an
 * alert, and its OK button sends the same result through CancelDialogListener.
 */
package com.brirara.android;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

class CancelCallback extends ChallengeController.BaseErrorCallback {

    final ChallengeController controller;

    CancelCallback(ChallengeController controller) {
        // BaseErrorCallback is an inner class of ChallengeController, so its constructor needs the
        // enclosing controller instance, which this qualified super call supplies.
        controller.super();
        this.controller = controller;
    }

    final void sendCancelledResult() {
        Intent intent = new Intent("challengesFinished");
        intent.putExtra("result", TransactionResult.CANCELLED.toString());
        LocalBroadcastManager.getInstance(controller.challengeActivity).sendBroadcast(intent);
        controller.challengeActivity.finish();
    }

    @Override
    public void onError(Exception e) {
        controller.challengeActivity.hideProgressDelayed();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(controller.challengeActivity)
                .setMessage(controller.challengeActivity.getString(R.string.threeds_failed_process_cancellation_msg));
        alertDialogBuilder.setPositiveButton(controller.challengeActivity.getString(R.string.threeds_ok_label),
                new CancelDialogListener(this));
        alertDialogBuilder.create();
        alertDialogBuilder.show();
    }

    @Override
    public void onSuccess(String result, String accept) {
        AcsMessage response = null;
        try {
            response = AcsMessage.fromResponse(result, accept, controller.transaction);
        } catch (Exception e) {
            Log.w(controller.TAG, "Parsing cancelation response error", e);
        }
        // Saving is wrapped on its own so that a bad extension payload cannot stop the cancelled
        // result below.
        try {
            if (response != null && response.getMessageType() == MessageType.C_RES) {
                controller.saveScaData((ChallengeResponse) response);
            }
        } catch (Exception e) {
            Log.w(controller.TAG, "Error during attempt to save SCA data", e);
        }
        controller.challengeActivity.hideProgressDelayed();
        controller.waitMinimumDisplay();
        sendCancelledResult();
    }
}
