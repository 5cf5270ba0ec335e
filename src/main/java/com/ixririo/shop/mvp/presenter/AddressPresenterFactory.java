/*
 * Builds AddressPresenter instances for Dagger by holding three providers and, on each get(),
 * pulling one value from each and handing them to the presenter's constructor. The static create()
 * and newInstance() let callers either wrap providers or build a presenter directly from values
 * they already have.
 */
package com.ixririo.shop.mvp.presenter;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;
import app.contract.CartView;
import app.contract.ShopModel;

public final class AddressPresenterFactory implements Factory<AddressPresenter> {
  /**
   * Provider order matches the constructor order in newInstance: the ShopModel goes first, the
   * CartView second and the error handler third.
   */
  private final Provider<ShopModel> addressViewProvider;

  private final Provider<CartView> addressModelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public AddressPresenterFactory(
      Provider<ShopModel> addressViewProvider,
      Provider<CartView> addressModelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.addressViewProvider = addressViewProvider;
    this.addressModelProvider = addressModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static AddressPresenterFactory create(
      Provider<ShopModel> addressViewProvider,
      Provider<CartView> addressModelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new AddressPresenterFactory(addressViewProvider, addressModelProvider, errorHandlerProvider);
  }

  public static AddressPresenter newInstance(
      ShopModel view, CartView model, RxErrorHandler errorHandler) {
    return new AddressPresenter(view, model, errorHandler);
  }

  /**
   * Each call resolves all three providers again and builds a new presenter, so whether
   * dependencies are shared between presenters depends only on the providers' own scoping.
   */
  @Override
  public AddressPresenter get() {
    return newInstance(
        addressViewProvider.get(), addressModelProvider.get(), errorHandlerProvider.get());
  }
}
