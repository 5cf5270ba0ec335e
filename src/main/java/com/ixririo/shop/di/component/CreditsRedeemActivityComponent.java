/*
 * Declares a single inject method whose only parameter is a CreditsRedeemActivity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.set.CreditsRedeemActivity;

public interface CreditsRedeemActivityComponent {
    void inject(CreditsRedeemActivity activity);
}
