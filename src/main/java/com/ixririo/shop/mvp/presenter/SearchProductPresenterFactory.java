/*
 * Produces SearchProductPresenter objects. get() builds each one around the SearchProductView from
 * its provider, then sets the error handler and product model through
 * SearchProductPresenterMembersInjector. The providers are read on every call, and each call
 * yields a fresh presenter.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.ProductModel;
import app.contract.SearchProductView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchProductPresenterFactory implements Factory<SearchProductPresenter> {
  private final Provider<SearchProductView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<ProductModel> productModelProvider;

  public SearchProductPresenterFactory(
      Provider<SearchProductView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<ProductModel> productModelProvider) {
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.productModelProvider = productModelProvider;
  }

  @Override
  public SearchProductPresenter get() {
    // The error handler and model are assigned after this constructor returns, so the constructor
    // cannot depend on them. The injector calls must stay after it.
    SearchProductPresenter instance = newInstance(viewProvider.get());
    SearchProductPresenterMembersInjector.injectErrorHandler(
        instance, rxErrorHandlerProvider.get());
    SearchProductPresenterMembersInjector.injectModel(instance, productModelProvider.get());
    return instance;
  }

  public static SearchProductPresenterFactory create(
      Provider<SearchProductView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<ProductModel> productModelProvider) {
    return new SearchProductPresenterFactory(
        viewProvider, rxErrorHandlerProvider, productModelProvider);
  }

  /**
   * A presenter returned here has no error handler or model until someone injects them, because
   * only the constructor runs.
   */
  public static SearchProductPresenter newInstance(SearchProductView view) {
    return new SearchProductPresenter(view);
  }
}
