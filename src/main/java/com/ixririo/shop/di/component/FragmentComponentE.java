/*
 * Declares one method that injects dependencies into a CartFragment.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.fragments.CartFragment;

public interface FragmentComponentE {

  void inject(CartFragment info);
}
