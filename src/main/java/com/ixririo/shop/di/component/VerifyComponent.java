/*
 * Component contract with one inject method for VerifyActivity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.login.VerifyActivity;

public interface VerifyComponent {
    void inject(VerifyActivity activity);
}
