/*
 * Two static setters write a UserModel and an RxErrorHandler into a SelfPresenter.
 * SelfPresenterFactory.get() calls them after construction, model first.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.UserModel;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelfPresenterMembersInjector {
  private final Provider<UserModel> userModelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public SelfPresenterMembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.userModelProvider = userModelProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static void injectErrorHandler(SelfPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * The field is overwritten directly, and a null model is stored as is.
   */
  public static void injectModel(SelfPresenter instance, UserModel userModel) {
    instance.userModel = userModel;
  }
}
