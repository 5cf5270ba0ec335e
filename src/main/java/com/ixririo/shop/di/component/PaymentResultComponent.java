/*
 * Declares one method that injects dependencies into a PaymentResultActivity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.order.PaymentResultActivity;

public interface PaymentResultComponent {
  void inject(PaymentResultActivity info);
}
