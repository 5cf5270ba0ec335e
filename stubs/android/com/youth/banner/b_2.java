package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Stand-in for youth Banner 1.x's page transformer list (not served by any registry). */
public class b_2 {

    /** Pages leaving the screen shrink and fade while the next one slides in. */
    public static Class<? extends ViewPager.PageTransformer> g = ZoomOut.class;

    public static class ZoomOut implements ViewPager.PageTransformer {

        private static final float MIN_SCALE = 0.85f;
        private static final float MIN_ALPHA = 0.5f;

        @Override
        public void transformPage(View page, float position) {
            if (position < -1 || position > 1) {
                page.setAlpha(0f);
                return;
            }
            float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = page.getHeight() * (1 - scale) / 2;
            float horzMargin = page.getWidth() * (1 - scale) / 2;
            page.setTranslationX(position < 0 ? horzMargin - vertMargin / 2 : -horzMargin + vertMargin / 2);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }
}
