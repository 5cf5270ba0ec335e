/*
 * Picks a sign-in image URL from the record's signed type, loads that image through the fragment,
 * and posts the result to ElectronicSignCellImageUpdater on the UI thread. The constructor keeps
 * the placeholder drawable, date format, date and target view so the updater can read them back
 * from this task. The record must be set before run is called, because run reads its signed type.
 */
package com.ixririo.shop.mvp.ui.fragments;

import com.ixririo.shop.R;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.ixririo.shop.mvp.http.entity.order.ElectronicSign;

import java.text.SimpleDateFormat;
import java.util.Date;

class ElectronicSignCellImageTask implements Runnable {
    final SelfFragment fragment;
    final ElectronicSign sign;
    final Drawable drawable;
    final SimpleDateFormat format;
    final Date date;
    final ImageView imageView;
    ElectronicSignCellImageTask(SelfFragment fragment, ElectronicSign electronicSign, Drawable drawable, SimpleDateFormat format, Date date, ImageView imageView) {
        this.fragment = fragment;
        this.sign = electronicSign;
        this.drawable = drawable;
        this.format = format;
        this.date = date;
        this.imageView = imageView;
    }
    @Override
    public void run() {
        String imageUrl = "";
        // Type 2 selects the prize image, 1 the riddle image and 0 the plain sign-in image; any
        // other value leaves no URL chosen.
        switch (sign.getSigned_type()) {
            case 2://抽到奖品
                imageUrl = sign.getSigned_prize_image_url();
                break;
            case 1:
                imageUrl = sign.getPuzzle_image_url();//1: 谜语
                break;
            case 0://0：正常签到
                imageUrl =  sign.getSigned_null_image_url();
                break;
            default:
                break;
        }
        Drawable newDrawable = fragment.loadDrawable(imageUrl);
        Drawable blankDrawable = fragment.mActivity.getResources().getDrawable(R.drawable.signeed);
        // The view is touched only inside the posted updater, which runs on the UI thread.
        fragment.mActivity.runOnUiThread(new ElectronicSignCellImageUpdater(this, newDrawable));
    }
}
