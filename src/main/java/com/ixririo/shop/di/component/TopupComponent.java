/*
 * Declares a single inject method that accepts a TopupActivity instance.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.order.TopupActivity;

public interface TopupComponent {
    void inject(TopupActivity activity);
}
