/*
 * Supplies SplashPresenter objects by reading a SplashModel2, a SplashView and an RxErrorHandler
 * from their providers on every call to get(). It passes all three straight to the constructor.
 * Nothing is set after construction, so the presenter is complete as soon as it is built.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.SplashModel2;
import app.contract.SplashView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final Provider<SplashModel2> firstProvider;

  private final Provider<SplashView> secondProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public SplashPresenterFactory(
      Provider<SplashModel2> firstProvider,
      Provider<SplashView> secondProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public SplashPresenter get() {
    // The arguments follow the constructor's order: model, view, handler. This is the same order
    // CartPresenterFactory uses, and TermsConditionsPresenterFactory differs from it.
    return newInstance(
        firstProvider.get(), secondProvider.get(), rxErrorHandlerProvider.get());
  }

  public static SplashPresenterFactory create(
      Provider<SplashModel2> firstProvider,
      Provider<SplashView> secondProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new SplashPresenterFactory(firstProvider, secondProvider, rxErrorHandlerProvider);
  }

  /**
   * Lets a caller that already holds the three values build a presenter exactly as get() does,
   * without providers.
   */
  public static SplashPresenter newInstance(
      SplashModel2 model, SplashView rootView, RxErrorHandler handler) {
    return new SplashPresenter(model, rootView, handler);
  }
}
