/*
 * Component contract with one inject method for VoucherRewardActivity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.VoucherRewardActivity;

public interface VoucherRewardComponent {
    void inject(VoucherRewardActivity activity);
}
