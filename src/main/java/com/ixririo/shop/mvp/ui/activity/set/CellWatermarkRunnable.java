/*
 * Builds the stamped image on the UI thread from the bitmap its CellSignImageLoader fetched. It
 * adds a logo in the bottom-right corner, then the sign date near the bottom-right edge. It then
 * cross-fades the target ImageView from its previous drawable to the result. Every input except
 * the fetched drawable is read from the loader's fields.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import com.ixririo.shop.R;
import com.ixririo.shop.mvp.utils.CommonUtils;
import com.ixririo.shop.mvp.utils.ImageUtil;

class CellWatermarkRunnable implements Runnable {
    CellSignImageLoader loader;
    private Drawable d1;

    CellWatermarkRunnable(CellSignImageLoader loader, Drawable d1) {
        this.loader = loader;
        this.d1 = d1;
    }

    @Override
    public void run() {
        // Nothing happens if the view had no drawable to fade from or the download failed. d1 must
        // be a BitmapDrawable, or the cast throws.
        if(loader.originalDrawable != null && this.d1 != null) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) this.d1;
            Bitmap bitmap = bitmapDrawable.getBitmap();

            Bitmap logo = BitmapFactory.decodeResource(loader.activity.getResources(), R.drawable.noprize_bg);

            // The logo is placed with zero offsets. The returned bitmap replaces the local
            // reference, so the date below is drawn on top of the logo.
            bitmap = ImageUtil.createWaterMaskRightBottom(
                    loader.activity.context,
                    bitmap,
                    logo,
                    0, 0);

            // Text size and margins are given in dp and converted to pixels, so the date keeps its
            // size across screen densities.
            int datetimefontsize = CommonUtils.Dp2Px(loader.activity.context,6);

            int timeMarginRight = CommonUtils.Dp2Px(loader.activity.context,10);

            int timeMarginBottom = CommonUtils.Dp2Px(loader.activity.context,3);

            bitmap = ImageUtil.drawTextToRightBottom(
                    loader.activity.context,
                    bitmap,
                    loader.format.format(loader.date),
                    datetimefontsize,
                    Color.GRAY,
                    timeMarginRight,
                    timeMarginBottom);

            // 创建一个新的 BitmapDrawable 来显示修改后的图片
            Drawable newDrawable = new BitmapDrawable(bitmap);

            // 创建 TransitionDrawable 对象
            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{loader.originalDrawable, newDrawable});

            // The transition starts on its first layer, the old drawable, so the user first sees
            // what was already there.
            loader.imageView.setImageDrawable(transitionDrawable);

            // 开始过渡动画，持续时间为 5000ms
            transitionDrawable.startTransition(5000);
            // 将新的 Drawable 作为背景动画资源
            loader.imageView.setBackgroundResource(R.drawable.signing);
        }
    }
}
