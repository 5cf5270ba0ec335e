/*
 * Declares a contract with one inject method taking a WalletActivity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.order.WalletActivity;

public interface WalletComponent2 {

    void inject(WalletActivity activity);
}
