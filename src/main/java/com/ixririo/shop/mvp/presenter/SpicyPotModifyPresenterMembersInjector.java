/*
 * Static setters assign a ProductModel and an RxErrorHandler to a SpicyPotModifyPresenter's
 * fields. SpicyPotModifyPresenterFactory.get() calls them right after construction, error handler
 * first.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.ProductModel;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SpicyPotModifyPresenterMembersInjector {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<ProductModel> productModelProvider;

  public SpicyPotModifyPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<ProductModel> productModelProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.productModelProvider = productModelProvider;
  }

  /**
   * This is a direct field write: it replaces any earlier model and lets null through unchecked.
   */
  public static void injectModel(
      SpicyPotModifyPresenter instance, ProductModel productModel) {
    instance.productModel = productModel;
  }

  public static void injectErrorHandler(
      SpicyPotModifyPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
