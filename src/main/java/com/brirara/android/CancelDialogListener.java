/*
 * Click listener for the cancel-failure alert: the button it is attached to ends the flow through
 * CancelCallback.sendCancelledResult.
 */
package com.brirara.android;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final CancelCallback cancelCallback;

    CancelDialogListener(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        cancelCallback.sendCancelledResult();
    }
}
