/*
 * Holds providers for an AddressPresenter and an OutletAdapter, and offers a static helper that
 * writes a given adapter into an AddressActivity's outletAdapter field.
 */
package com.ixririo.shop.mvp.ui.activity.map;

import com.ixririo.shop.mvp.presenter.AddressPresenter;
import com.ixririo.shop.mvp.ui.adapter.OutletAdapter;

import javax.inject.Provider;

public final class AddressActivityMembersInjector {
  private final Provider<AddressPresenter> addressPresenterProvider;

  private final Provider<OutletAdapter> adapterProvider;

  public AddressActivityMembersInjector(
      Provider<AddressPresenter> addressPresenterProvider,
      Provider<OutletAdapter> adapterProvider) {
    this.addressPresenterProvider = addressPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * This is a plain field assignment that does not read adapterProvider, so the caller supplies
   * the adapter.
   */
  public static void injectAdapter(AddressActivity instance, OutletAdapter adapter) {
    instance.outletAdapter = adapter;
  }
}
