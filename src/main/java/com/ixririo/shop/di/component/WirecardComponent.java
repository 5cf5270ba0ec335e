/*
 * Declares a contract with one inject method taking a WirecardActivity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.order.WirecardActivity;

public interface WirecardComponent {

    void inject(WirecardActivity activity);
}
