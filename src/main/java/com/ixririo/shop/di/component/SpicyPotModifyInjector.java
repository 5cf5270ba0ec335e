/*
 * Declares a single inject method that accepts a SpicyPotModifyActivity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.product.SpicyPotModifyActivity;

public interface SpicyPotModifyInjector {
  void inject(SpicyPotModifyActivity contract);
}
