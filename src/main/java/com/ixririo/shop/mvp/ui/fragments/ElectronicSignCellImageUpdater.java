/*
 * Runs on the UI thread to stamp the loaded sign-in image with a watermark and a formatted date.
 * It then cross-fades the cell's ImageView from the task's placeholder to the stamped bitmap.
 * Every input except the loaded drawable is read from the owning ElectronicSignCellImageTask.
 */
package com.ixririo.shop.mvp.ui.fragments;

import com.ixririo.shop.R;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import com.ixririo.shop.mvp.utils.CommonUtils;
import com.ixririo.shop.mvp.utils.ImageUtil;

class ElectronicSignCellImageUpdater implements Runnable {
    final ElectronicSignCellImageTask task;
    final Drawable drawable;
    ElectronicSignCellImageUpdater(ElectronicSignCellImageTask task, Drawable drawable) {
        this.task = task;
        this.drawable = drawable;
    }
    @Override
    public void run() {
        // When either the placeholder or the loaded drawable is null, nothing changes and the view
        // keeps its current image.
        if (task.drawable != null && drawable != null) {
            // The loaded drawable must be a BitmapDrawable, or this cast throws.
            Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
            Bitmap bmp2 = BitmapFactory.decodeResource(task.fragment.getResources(), R.drawable.noprize_bg);
            // The noprize_bg bitmap is laid over the lower right corner with zero offsets.
            bmp = ImageUtil.createWaterMaskRightBottom(task.fragment.mActivity, bmp, bmp2, 0, 0);
            String sdt = task.format.format(task.date);
            // Text size and margins are given in dp and converted to pixels for the current
            // screen.
            int textSize = CommonUtils.Dp2Px(task.fragment.mActivity, 6);
            int offsetX = CommonUtils.Dp2Px(task.fragment.mActivity, 10);
            int offsetY = CommonUtils.Dp2Px(task.fragment.mActivity, 3);
            Bitmap bmp4 = ImageUtil.drawTextToRightBottom(task.fragment.mActivity, bmp, sdt, textSize, Color.GRAY, offsetX, offsetY);
            Drawable fusionDrawableUpdate = new BitmapDrawable(bmp4);
            TransitionDrawable transition = new TransitionDrawable(new Drawable[] { task.drawable, fusionDrawableUpdate});
            task.imageView.setImageDrawable(transition);
            // The fade from the placeholder to the stamped image lasts 5000 ms.
            transition.startTransition(5000);

            // Clearing the background stops it from showing behind the image.
            task.imageView.setBackground(null);
        }
    }
}
