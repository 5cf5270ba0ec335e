/*
 * Declares a contract with one inject method taking a MobileActivity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.login.MobileActivity;

public interface MobileComponent {

    void inject(MobileActivity activity);
}
