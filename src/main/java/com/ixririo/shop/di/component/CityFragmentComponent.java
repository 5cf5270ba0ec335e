/*
 * Declares one method that injects dependencies into a ProductListFragment.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.fragments.ProductListFragment;

public interface CityFragmentComponent {
  void inject(ProductListFragment info);
}
