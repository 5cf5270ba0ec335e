/*
 * Declares a single inject method whose only parameter is a PromotionActivity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.set.PromotionActivity;

public interface PromotionActivityComponent {
    void inject(PromotionActivity activity);
}
