package com.ixririo.shop.mvp.ui.activity.map;

import com.ixririo.shop.mvp.presenter.AddressPresenter;
import com.ixririo.shop.mvp.ui.adapter.OutletAdapter;

import inject.Provider2;

/**
 * Holds the providers for AddressActivity's presenter and adapter.
 */
public final class AddressActivityMembersInjector {
  private final Provider2<AddressPresenter> addressPresenterProvider;

  private final Provider2<OutletAdapter> adapterProvider;

  public AddressActivityMembersInjector(
      Provider2<AddressPresenter> addressPresenterProvider,
      Provider2<OutletAdapter> adapterProvider) {
    this.addressPresenterProvider = addressPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Writes the adapter straight into the instance's field, so that field cannot be private.
   */
  public static void injectAdapter(AddressActivity instance, OutletAdapter adapter) {
    instance.adapter = adapter;
  }
}
