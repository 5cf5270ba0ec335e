/*
 * Declares a single inject method that accepts an IpayActivity instance.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.voucher.IpayActivity;

public interface IpayComponent {
    void inject(IpayActivity activity);
}
