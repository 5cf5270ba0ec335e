/*
 * Component contract declaring one inject method for VoucherFragment.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.fragments.VoucherFragment;

public interface FragmentComponent {
    void inject(VoucherFragment voucherFragment);
}
