/*
 * Declares one method that injects dependencies into a ProductDetailsActivity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.product.ProductDetailsActivity;

public interface ProductDetailsComponent {
  void inject(ProductDetailsActivity info);
}
