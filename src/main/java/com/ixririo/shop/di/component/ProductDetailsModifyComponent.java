/*
 * Declares one method that injects dependencies into a ProductDetailsModifyActivity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.product.ProductDetailsModifyActivity;

public interface ProductDetailsModifyComponent {
  void inject(ProductDetailsModifyActivity info);
}
