/*
 * Supplies CartPresenter objects by passing a StoreModel, a CartListView and an RxErrorHandler
 * straight to the presenter's constructor. Each value is fetched from its provider on every call
 * to get(). No fields are set after construction, so no members injector takes part here.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.CartListView;
import app.contract.StoreModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CartPresenterFactory implements Factory<CartPresenter> {
  private final Provider<StoreModel> firstProvider;

  private final Provider<CartListView> secondProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public CartPresenterFactory(
      Provider<StoreModel> firstProvider,
      Provider<CartListView> secondProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public CartPresenter get() {
    // Because everything goes through the constructor, the presenter holds its model, view and
    // handler from the moment it exists.
    return newInstance(
        firstProvider.get(), secondProvider.get(), rxErrorHandlerProvider.get());
  }

  public static CartPresenterFactory create(
      Provider<StoreModel> firstProvider,
      Provider<CartListView> secondProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new CartPresenterFactory(firstProvider, secondProvider, rxErrorHandlerProvider);
  }

  /**
   * Builds the presenter the same way get() does, for callers that already have the three values
   * and no providers.
   */
  public static CartPresenter newInstance(
      StoreModel model, CartListView rootView, RxErrorHandler handler) {
    return new CartPresenter(model, rootView, handler);
  }
}
