/*
 * Wraps a spinner ProgressDialog that starts uncancellable with the message loading...; setters
 * return this so calls chain, as in getInstance(context).setMessage(text).show().
 */
package com.ixririo.shop.mvp.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogUtils {

    public ProgressDialog mProgressDialog;


    public static ProgressDialogUtils getInstance(Context context) {
        // Each call builds a new dialog, so dismiss must be called on the same object that was
        // shown.
        return new ProgressDialogUtils(context);
    }

    public ProgressDialogUtils(Context context) {
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的样式
        mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
        mProgressDialog.setMessage("loading...");
    }


    public ProgressDialogUtils setMessage(String text) {
        mProgressDialog.setMessage(text);
        return this;
    }


    public ProgressDialogUtils dismiss() {
        mProgressDialog.dismiss();
        return this;

    }

    public ProgressDialogUtils show() {
        mProgressDialog.show();
        return this;
    }

    public ProgressDialogUtils setCancel(boolean cancel) {
        // Passing true lets the Back key dismiss the dialog.
        mProgressDialog.setCancelable(cancel);    //是否可以按退回键取消
        return this;
    }
}
