package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.ProductModel;

import inject.Provider2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Its static methods write SearchProductPresenter's productModel and errorHandler fields directly.
 * Those fields must stay package-visible for this to compile.
 */
public final class SearchProductPresenterMembersInjector {
  private final Provider2<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider2<ProductModel> productModelProvider;

  public SearchProductPresenterMembersInjector(
      Provider2<RxErrorHandler> rxErrorHandlerProvider,
      Provider2<ProductModel> productModelProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.productModelProvider = productModelProvider;
  }

  /**
   * Whatever is passed, null included, is stored without checking.
   */
  public static void injectModel(SearchProductPresenter instance, ProductModel productModel) {
    instance.productModel = productModel;
  }

  public static void injectErrorHandler(
      SearchProductPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
