/*
 * Holds providers for the cart presenter and store adapter, and assigns an adapter straight into a
 * CartFragment's package-visible field.
 */
package com.ixririo.shop.mvp.ui.fragments;

import com.ixririo.shop.mvp.presenter.CartPresenter;
import com.ixririo.shop.mvp.ui.adapter.StoreAdapter;

import javax.inject.Provider;

public final class CartFragmentMembersInjector {
  private final Provider<CartPresenter> presenterProvider;
  private final Provider<StoreAdapter> adapterProvider;

  public CartFragmentMembersInjector(Provider<CartPresenter> presenterProvider, Provider<StoreAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * The fragment reads this field in initRecycler, so the assignment must happen before initData.
   */
  public static void injectAdapter(CartFragment instance, StoreAdapter adapter) {
    instance.adapter = adapter;
  }
}
