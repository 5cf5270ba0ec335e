/*
 * Reports a lost transaction state once per process. The first call sends a local broadcast that
 * carries the transaction id when one is given. If no receiver is registered, it shows a dialog
 * that cannot be cancelled and whose button finishes the activity; otherwise it finishes at once.
 * Later calls only finish.
 */
package com.brirara.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Activity that handles the application's lost state.
 */
class LostStateActivity extends AppCompatActivity {

    /**
     * Static, so it stays set for the life of the process, across activity instances.
     */
    private static boolean dialogShown;

    /**
     * Broadcasts the lost state; if nobody receives it, shows a dialog once.
     */
    void showLostStateDialog(String threeDSTransId) {
        if (dialogShown) {
            finish();
        } else {
            final Intent intent = new Intent("usdk_lost_state_action");
            if (threeDSTransId != null) {
                intent.putExtra("three_ds_server_trans_id", threeDSTransId);
            }
            // LocalBroadcastManager.sendBroadcast returns false when no registered receiver
            // matched the action.
            if (!LocalBroadcastManager.getInstance(this).sendBroadcast(intent)) {
                final AlertDialog.Builder builder =
                        new AlertDialog.Builder(this).setMessage(getString(R.string.dialog_msg_app_lost_state, threeDSTransId));
                builder.setPositiveButton(getString(R.string.btn_back_to_app), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int i) {
                        finish();
                    }
                });
                final Dialog dialog = builder.create();
                dialog.setTitle(getString(R.string.dialog_title_app_lost_state));
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            } else {
                finish();
            }
            // Set even when a receiver took the broadcast and no dialog was shown.
            dialogShown = true;
        }
    }
}
