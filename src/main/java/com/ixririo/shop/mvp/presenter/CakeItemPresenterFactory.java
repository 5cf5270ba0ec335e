/*
 * Creates a CakeItemPresenter around the ToppingView from its provider. It then fills the
 * presenter's error handler and product model through CakeItemPresenterMembersInjector. Every call
 * to get() reads all three providers again and yields a separate presenter.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.ProductModel;
import app.contract.ToppingView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CakeItemPresenterFactory implements Factory<CakeItemPresenter> {
  private final Provider<ToppingView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<ProductModel> productModelProvider;

  public CakeItemPresenterFactory(
      Provider<ToppingView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<ProductModel> productModelProvider) {
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.productModelProvider = productModelProvider;
  }

  @Override
  public CakeItemPresenter get() {
    // Construction comes first and field setting second, so the constructor runs before either
    // injected field holds a value.
    CakeItemPresenter instance = newInstance(viewProvider.get());
    CakeItemPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    CakeItemPresenterMembersInjector.injectModel(instance, productModelProvider.get());
    return instance;
  }

  public static CakeItemPresenterFactory create(
      Provider<ToppingView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<ProductModel> productModelProvider) {
    return new CakeItemPresenterFactory(viewProvider, rxErrorHandlerProvider, productModelProvider);
  }

  /**
   * This skips both setters. The presenter returned here has no error handler or model set unless
   * the caller injects them.
   */
  public static CakeItemPresenter newInstance(ToppingView view) {
    return new CakeItemPresenter(view);
  }
}
