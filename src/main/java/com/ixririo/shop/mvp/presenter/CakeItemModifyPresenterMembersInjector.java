/*
 * Holds two static setters that write a ProductModel and an RxErrorHandler into a
 * CakeItemModifyPresenter. CakeItemModifyPresenterFactory.get() calls them right after
 * construction, error handler first.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.ProductModel;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CakeItemModifyPresenterMembersInjector {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<ProductModel> productModelProvider;

  public CakeItemModifyPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<ProductModel> productModelProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.productModelProvider = productModelProvider;
  }

  /**
   * This is a plain field assignment: it overwrites any previous model and stores null as given.
   */
  public static void injectModel(CakeItemModifyPresenter instance, ProductModel productModel) {
    instance.productModel = productModel;
  }

  public static void injectErrorHandler(
      CakeItemModifyPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
