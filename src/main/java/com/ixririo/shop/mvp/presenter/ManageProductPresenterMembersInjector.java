package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.ProductModel;

import inject.Provider2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ManageProductPresenterFactory.get() calls these after construction. They write productModel and
 * errorHandler directly, so those fields must not become private. Null is stored without
 * complaint.
 */
public final class ManageProductPresenterMembersInjector {
  private final Provider2<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider2<ProductModel> productModelProvider;

  public ManageProductPresenterMembersInjector(
      Provider2<RxErrorHandler> rxErrorHandlerProvider,
      Provider2<ProductModel> productModelProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.productModelProvider = productModelProvider;
  }

  public static void injectModel(ManageProductPresenter instance, ProductModel productModel) {
    instance.productModel = productModel;
  }

  public static void injectErrorHandler(
      ManageProductPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
