/*
 * Runs on the UI thread: overlays a watermark and the formatted date onto the loaded sign-in
 * bitmap. It then fades the ImageView from the task's placeholder to that result. All values
 * except the loaded drawable are taken from the ElectronicSignImageTask that posted it.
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

class ElectronicSignImageUpdater implements Runnable {
    final ElectronicSignImageTask task;
    final Drawable drawable;
    ElectronicSignImageUpdater(ElectronicSignImageTask task, Drawable drawable) {
        this.task = task;
        this.drawable = drawable;
    }
    @Override
    public void run() {
        // If either the placeholder or the loaded drawable is null, the view is left as it was.
        if (task.drawable != null && drawable != null) {
            // The loaded drawable has to be a BitmapDrawable, or this cast throws.
            Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
            Bitmap bmp2 = BitmapFactory.decodeResource(task.fragment.getResources(), R.drawable.noprize_bg);
            // The watermark sits at the lower right corner with no offset, and the date is drawn
            // onto this result.
            Bitmap bmp3 = ImageUtil.createWaterMaskRightBottom(task.fragment.mActivity, bmp, bmp2, 0, 0);
            String sdt = task.format.format(task.date);
            // The 6 dp text size and the 10 dp and 3 dp margins are converted to pixels for this
            // device.
            int textSize = CommonUtils.Dp2Px(task.fragment.mActivity, 6);
            int offsetX = CommonUtils.Dp2Px(task.fragment.mActivity, 10);
            int offsetY = CommonUtils.Dp2Px(task.fragment.mActivity, 3);
            Bitmap bmp4 = ImageUtil.drawTextToRightBottom(task.fragment.mActivity, bmp3, sdt, textSize, Color.GRAY, offsetX, offsetY);
            Drawable fusionDrawableUpdate = new BitmapDrawable(bmp4);
            TransitionDrawable transition = new TransitionDrawable(new Drawable[] { task.drawable, fusionDrawableUpdate});
            task.imageView.setImageDrawable(transition);
            // The cross-fade runs over 5000 ms.
            transition.startTransition(5000);

            // Removing the background keeps it from showing behind the image.
            task.imageView.setBackground(null);
        }
    }
}
