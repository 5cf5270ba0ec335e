/*
 * Declares one method that injects dependencies into a PayActivity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.order.PayActivity;

public interface PayActivityComponent {
  void inject(PayActivity info);
}
