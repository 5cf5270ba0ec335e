/*
 * Produces ManageProductPresenter instances. get() constructs each one from the ManageProductView
 * provider, then sets its error handler and product model via
 * ManageProductPresenterMembersInjector. The providers are asked again on every call, so each
 * get() returns a new presenter.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.ProductModel;
import app.contract.ManageProductView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ManageProductPresenterFactory implements Factory<ManageProductPresenter> {
  private final Provider<ManageProductView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<ProductModel> productModelProvider;

  public ManageProductPresenterFactory(
      Provider<ManageProductView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<ProductModel> productModelProvider) {
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.productModelProvider = productModelProvider;
  }

  @Override
  public ManageProductPresenter get() {
    // The presenter exists before its error handler and model are assigned, so its constructor
    // cannot rely on either one. The two setter calls must follow it.
    ManageProductPresenter instance = newInstance(viewProvider.get());
    ManageProductPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    ManageProductPresenterMembersInjector.injectModel(instance, productModelProvider.get());
    return instance;
  }

  public static ManageProductPresenterFactory create(
      Provider<ManageProductView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<ProductModel> productModelProvider) {
    return new ManageProductPresenterFactory(
        viewProvider, rxErrorHandlerProvider, productModelProvider);
  }

  /**
   * Only the constructor runs here. The result has no error handler or model until something
   * injects them.
   */
  public static ManageProductPresenter newInstance(ManageProductView view) {
    return new ManageProductPresenter(view);
  }
}
