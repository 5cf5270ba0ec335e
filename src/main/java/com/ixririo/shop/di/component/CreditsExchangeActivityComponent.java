/*
 * Declares a single inject method whose only parameter is a CreditsExchangeActivity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.set.CreditsExchangeActivity;

public interface CreditsExchangeActivityComponent {
    void inject(CreditsExchangeActivity activity);
}
