package com.ixririo.shop.mvp.ui.fragments;

import com.ixririo.shop.mvp.presenter.CartPresenter;
import com.ixririo.shop.mvp.ui.adapter.StoreAdapter;

import inject.Provider2;

/**
 * Sets the adapter field directly. The providers held here are not read by any method shown.
 */
public final class CartFragmentMembersInjector {
  private final Provider2<CartPresenter> presenterProvider;
  private final Provider2<StoreAdapter> adapterProvider;

  public CartFragmentMembersInjector(Provider2<CartPresenter> presenterProvider, Provider2<StoreAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static void injectAdapter(CartFragment instance, StoreAdapter adapter) {
    instance.adapter = adapter;
  }
}
