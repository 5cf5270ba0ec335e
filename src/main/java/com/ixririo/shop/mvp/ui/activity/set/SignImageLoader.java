/*
 * Fetches the stamped image for a single tapped sign on a worker thread and passes it to
 * WatermarkRunnable on the UI thread. That runnable adds a logo and the date and fades the image
 * in over the tapped ImageView. The fields hold everything the UI-thread step reads from this
 * loader.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSign;

import java.text.SimpleDateFormat;
import java.util.Date;

class SignImageLoader implements Runnable {
    ElectronicSignActivity activity;
    ElectronicSign sign;
    Drawable originalDrawable;
    SimpleDateFormat format;
    Date date;
    ImageView imageView;

    SignImageLoader(ElectronicSignActivity activity, ElectronicSign sign, Drawable originalDrawable, SimpleDateFormat format, Date now, ImageView imageView) {
        this.activity = activity;
        this.sign = sign;
        this.originalDrawable = originalDrawable;
        this.format = format;
        this.date = now;
        this.imageView = imageView;
    }

    /**
     * Starts executing the active part of the class' code. This method is
     * called when a thread is started that has been created with a class which
     * implements {@code Runnable}.
     */
    @Override
    public void run() {
        String imgUrl = "";
        int type = sign.getSigned_type();
        // The signed type picks the image source: 2 takes the prize image, 0 the null image and 1
        // the puzzle image. Any other type leaves imgUrl as initialised.
        switch (type)
        {
            case 2:
                imgUrl = sign.getSigned_prize_image_url();
                break;
            case 0:
                imgUrl = sign.getSigned_null_image_url();
                break;
            case 1:
                imgUrl = sign.getPuzzle_image_url();
                break;
        }

        // loadDrawable blocks until Glide finishes, which is why this runs off the main thread. A
        // null d1 makes the watermark step do nothing.
        Drawable d1 = activity.loadDrawable(imgUrl);
        activity.context.getResources().getDrawable(R.drawable.signeed);

        activity.runOnUiThread(new WatermarkRunnable(this , d1));
    }
}
