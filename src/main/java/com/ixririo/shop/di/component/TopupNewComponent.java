/*
 * Declares a single inject method that accepts a TopupNewActivity instance.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.order.TopupNewActivity;

public interface TopupNewComponent {
    void inject(TopupNewActivity activity);
}
