/*
 * Creates TermsConditionsPresenter objects by passing a TermsConditionsContract, a
 * TermsConditionsModel2 and an RxErrorHandler to the constructor. Each value comes from its
 * provider on every call to get(). As in the splash and cart factories, no fields are set after
 * construction.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.TermsConditionsContract;
import app.contract.TermsConditionsModel2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TermsConditionsPresenterFactory implements Factory<TermsConditionsPresenter> {
  private final Provider<TermsConditionsContract> viewProvider;

  private final Provider<TermsConditionsModel2> firstProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public TermsConditionsPresenterFactory(
      Provider<TermsConditionsContract> viewProvider,
      Provider<TermsConditionsModel2> firstProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.firstProvider = firstProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public TermsConditionsPresenter get() {
    // The view comes first and the model second here, the reverse of the splash and cart
    // constructors. The order must match TermsConditionsPresenter's own parameter list.
    return newInstance(
        viewProvider.get(), firstProvider.get(), rxErrorHandlerProvider.get());
  }

  public static TermsConditionsPresenterFactory create(
      Provider<TermsConditionsContract> viewProvider,
      Provider<TermsConditionsModel2> firstProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new TermsConditionsPresenterFactory(
        viewProvider, firstProvider, rxErrorHandlerProvider);
  }

  /**
   * Builds the presenter just as get() does, for callers that already have the view, model and
   * handler in hand.
   */
  public static TermsConditionsPresenter newInstance(
      TermsConditionsContract view, TermsConditionsModel2 model, RxErrorHandler handler) {
    return new TermsConditionsPresenter(view, model, handler);
  }
}
