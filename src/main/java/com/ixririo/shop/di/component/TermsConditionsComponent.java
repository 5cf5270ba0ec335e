package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.voucher.TermsConditionsActivity;

/**
 * Entry point of dagger injection for termsConditions activity.
 */
public interface TermsConditionsComponent {
    /**
     * Takes the activity instance to populate and fills it in place.
     */
    void inject(TermsConditionsActivity activity);

}
