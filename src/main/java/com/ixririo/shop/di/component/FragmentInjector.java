/*
 * Declares a single inject method that accepts a SelfFragment.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.fragments.SelfFragment;

public interface FragmentInjector {
  void inject(SelfFragment contract);
}
