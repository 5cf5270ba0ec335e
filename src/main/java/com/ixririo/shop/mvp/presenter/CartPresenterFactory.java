package com.ixririo.shop.mvp.presenter;

import app.contract.CartListView;
import app.contract.StoreModel;

import dagger.internal.Factory;
import inject.Provider2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * CartPresenter receives model, view and error handler through its constructor, with no separate
 * field injection. Each get() builds a new one.
 */
public final class CartPresenterFactory implements Factory<CartPresenter> {
  private final Provider2<StoreModel> firstProvider;

  private final Provider2<CartListView> secondProvider;

  private final Provider2<RxErrorHandler> rxErrorHandlerProvider;

  public CartPresenterFactory(
      Provider2<StoreModel> firstProvider,
      Provider2<CartListView> secondProvider,
      Provider2<RxErrorHandler> rxErrorHandlerProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public CartPresenter get() {
    // Order must match newInstance: StoreModel, then CartListView, then handler.
    return newInstance(
        firstProvider.get(), secondProvider.get(), rxErrorHandlerProvider.get());
  }

  public static CartPresenterFactory create(
      Provider2<StoreModel> firstProvider,
      Provider2<CartListView> secondProvider,
      Provider2<RxErrorHandler> rxErrorHandlerProvider) {
    return new CartPresenterFactory(firstProvider, secondProvider, rxErrorHandlerProvider);
  }

  /**
   * Model comes before view here; swapping them will not compile, since the types differ.
   */
  public static CartPresenter newInstance(
      StoreModel model, CartListView rootView, RxErrorHandler handler) {
    return new CartPresenter(model, rootView, handler);
  }
}
