/*
 * Supplies LoginPresenter instances by pulling a LoginModel2, a LoginView and an RxErrorHandler
 * from their providers on each get() and passing them, in that order, to the presenter's
 * constructor.
 */
package com.ixririo.shop.mvp.presenter;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;
import app.contract.LoginModel2;
import app.contract.LoginView;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final Provider<LoginModel2> viewProvider;

  private final Provider<LoginView> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public LoginPresenterFactory(
      Provider<LoginModel2> viewProvider,
      Provider<LoginView> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static LoginPresenterFactory create(
      Provider<LoginModel2> viewProvider,
      Provider<LoginView> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new LoginPresenterFactory(viewProvider, modelProvider, errorHandlerProvider);
  }

  /**
   * Lets a caller build the presenter from values it already holds, bypassing the providers; the
   * argument order must match the LoginPresenter constructor.
   */
  public static LoginPresenter newInstance(
      LoginModel2 view, LoginView model, RxErrorHandler errorHandler) {
    return new LoginPresenter(view, model, errorHandler);
  }

  @Override
  public LoginPresenter get() {
    // A fresh presenter per call; nothing is cached here.
    return newInstance(
        viewProvider.get(), modelProvider.get(), errorHandlerProvider.get());
  }
}
