/*
 * Builds CakeItemModifyPresenter objects. get() creates a presenter from the ProductOptionView
 * provider, then sets its error handler and product model through
 * CakeItemModifyPresenterMembersInjector. Each call to get() asks all three providers again and
 * returns a new presenter.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.ProductModel;
import app.contract.ProductOptionView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CakeItemModifyPresenterFactory implements Factory<CakeItemModifyPresenter> {
  private final Provider<ProductOptionView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<ProductModel> productModelProvider;

  public CakeItemModifyPresenterFactory(
      Provider<ProductOptionView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<ProductModel> productModelProvider) {
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.productModelProvider = productModelProvider;
  }

  @Override
  public CakeItemModifyPresenter get() {
    // The presenter is built before its fields are set, so its constructor cannot see the error
    // handler or the model. Both injector calls have to come after construction.
    CakeItemModifyPresenter instance = newInstance(viewProvider.get());
    CakeItemModifyPresenterMembersInjector.injectErrorHandler(
        instance, rxErrorHandlerProvider.get());
    CakeItemModifyPresenterMembersInjector.injectModel(instance, productModelProvider.get());
    return instance;
  }

  public static CakeItemModifyPresenterFactory create(
      Provider<ProductOptionView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<ProductModel> productModelProvider) {
    return new CakeItemModifyPresenterFactory(
        viewProvider, rxErrorHandlerProvider, productModelProvider);
  }

  /**
   * This calls only the constructor. A presenter made here has no error handler or model until a
   * caller sets them.
   */
  public static CakeItemModifyPresenter newInstance(ProductOptionView view) {
    return new CakeItemModifyPresenter(view);
  }
}
