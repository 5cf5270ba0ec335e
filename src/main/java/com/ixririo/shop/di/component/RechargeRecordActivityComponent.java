/*
 * Declares a single inject method whose only parameter is a RechargeRecordActivity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.set.RechargeRecordActivity;

public interface RechargeRecordActivityComponent {
    void inject(RechargeRecordActivity activity);
}
