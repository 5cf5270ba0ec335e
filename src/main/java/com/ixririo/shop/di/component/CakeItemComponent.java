/*
 * Declares one method that injects dependencies into a CakeItemActivity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.product.CakeItemActivity;

public interface CakeItemComponent {
  void inject(CakeItemActivity info);
}
