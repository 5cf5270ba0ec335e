/*
 * Static setters assign a ProductModel and an RxErrorHandler to a ManageProductPresenter's fields.
 * ManageProductPresenterFactory.get() calls them right after building the presenter, error handler
 * before model.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.ProductModel;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ManageProductPresenterMembersInjector {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<ProductModel> productModelProvider;

  public ManageProductPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<ProductModel> productModelProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.productModelProvider = productModelProvider;
  }

  /**
   * This is a direct write that overwrites any earlier model; null is accepted as is.
   */
  public static void injectModel(ManageProductPresenter instance, ProductModel productModel) {
    instance.productModel = productModel;
  }

  public static void injectErrorHandler(
      ManageProductPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
