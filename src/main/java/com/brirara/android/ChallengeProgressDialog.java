/*
 * Shows a non-cancelable, indeterminate progress dialog that can carry a logo and stays up for at
 * least a minimum time. create configures the instance, and the logo setters must run before the
 * first show because onCreate reads them once. showDialog records the start time, and dismiss
 * sleeps until the minimum time has passed. Both showing and dismissing do nothing while the
 * activity's root view is not shown.
 */
package com.brirara.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.concurrent.TimeUnit;

public class ChallengeProgressDialog extends ProgressDialog {
    private final static String LOG_TAG = "UsdkProgressDialog";

    private long startTimeMillis;
    private long minDurationMillis;
    private Activity activity;
    private ProgressBar progressBar;
    private Bitmap logoBitmap;
    private int logoResId;


    private ChallengeProgressDialog(Activity context, int minDurationSec) {
        super(context);
        // Seconds to milliseconds, e.g. 2 becomes 2000; zero turns off the minimum-duration wait
        // in dismiss.
        minDurationMillis = TimeUnit.SECONDS.toMillis(minDurationSec);
        activity = context;
    }

    static ChallengeProgressDialog create(Activity activity, int minDurationSec) {
        ChallengeProgressDialog dialog = new ChallengeProgressDialog(activity, minDurationSec);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        return dialog;
    }

    private void applyLogoBitmap() {
        findViewById(R.id.content_frame).setBackgroundColor(Color.WHITE);
        ((ImageView) findViewById(R.id.directory_server_logo)).setImageBitmap(logoBitmap);
    }

    void setLogoResId(int logoResId) {
        this.logoResId = logoResId;
    }

    void showDialog() {
        if (activity.getWindow().getDecorView().getRootView().isShown()) {
            // The start time is taken only when the dialog really appears, and dismiss measures
            // the minimum duration from it.
            startTimeMillis = System.currentTimeMillis();
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (activity.getWindow().getDecorView().getRootView().isShown()) {
            // If the dialog was never shown, startTimeMillis is zero and the sum lies in the past,
            // so no wait happens.
            if (minDurationMillis > 0 && startTimeMillis + minDurationMillis > System.currentTimeMillis()) {
                // Remaining time: a 2000 ms minimum with dismiss called 500 ms after show gives a
                // 1500 ms sleep on the calling thread.
                long waitTime = startTimeMillis + minDurationMillis - System.currentTimeMillis();
                try {
                    TimeUnit.MILLISECONDS.sleep(waitTime);

                } catch (InterruptedException e) {
                    // An interrupt cuts the wait short, but the dialog is still dismissed below.
                    Log.d(LOG_TAG, "Cannot prolong progress dialog duration", e);
                }
            }

            super.dismiss();
        }
    }

    public void setLogoBitmap(Bitmap logoBitmap) {
        this.logoBitmap = logoBitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.three_ds_progress_dialog);

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        progressBar = (ProgressBar) findViewById(R.id.progress);

        // With no logo, the spinner is tinted white, since the window background was made
        // transparent above.
        if (logoBitmap == null && logoResId == 0) {
            progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        }

        if (logoBitmap != null) {
            applyLogoBitmap();
        }

        // A bitmap takes precedence; the resource id is used only when no bitmap was set.
        if (logoBitmap == null && logoResId != 0) {
            findViewById(R.id.content_frame).setBackgroundColor(Color.WHITE);
            ((ImageView) findViewById(R.id.directory_server_logo)).setImageResource(logoResId);
        }
    }
}
