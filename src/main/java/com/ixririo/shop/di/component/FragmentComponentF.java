/*
 * Declares one method that injects dependencies into a CategoryFragment.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.fragments.CategoryFragment;

public interface FragmentComponentF {
  void inject(CategoryFragment info);
}
