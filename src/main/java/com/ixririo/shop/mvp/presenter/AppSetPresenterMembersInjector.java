/*
 * Sets a UserModel and an RxErrorHandler on an AppSetPresenter's fields through two static
 * methods, which can be called separately and in any order. The constructor only keeps the two
 * providers it is given.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.UserModel;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AppSetPresenterMembersInjector {
  private final Provider<UserModel> userModelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public AppSetPresenterMembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.userModelProvider = userModelProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  /**
   * This is a direct field write, so the field must be visible to this package. It replaces any
   * earlier value, and a null argument is stored without a check.
   */
  public static void injectErrorHandler(AppSetPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectModel(AppSetPresenter instance, UserModel userModel) {
    instance.userModel = userModel;
  }
}
