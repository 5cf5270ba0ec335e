/*
 * Declares one method that injects dependencies into a CakeItemModifyActivity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.product.CakeItemModifyActivity;

public interface CakeItemModifyComponent {
  void inject(CakeItemModifyActivity info);
}
