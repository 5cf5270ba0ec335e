/*
 * Two static setters place a ProductModel and an RxErrorHandler into a CakeItemPresenter's fields.
 * CakeItemPresenterFactory.get() calls them in the order error handler, then model.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.ProductModel;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CakeItemPresenterMembersInjector {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<ProductModel> productModelProvider;

  public CakeItemPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<ProductModel> productModelProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.productModelProvider = productModelProvider;
  }

  /**
   * This assigns the field directly, so it replaces any earlier value and does not reject null.
   */
  public static void injectModel(CakeItemPresenter instance, ProductModel productModel) {
    instance.productModel = productModel;
  }

  public static void injectErrorHandler(
      CakeItemPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
