/*
 * Writes a UserModel and an RxErrorHandler into a MemberSetPresenter through two static setters.
 * MemberSetPresenterFactory.get() calls them after construction, model first.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.UserModel;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MemberSetPresenterMembersInjector {
  private final Provider<UserModel> userModelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public MemberSetPresenterMembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.userModelProvider = userModelProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static void injectErrorHandler(
      MemberSetPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * The assignment replaces any earlier model and stores null without complaint.
   */
  public static void injectModel(MemberSetPresenter instance, UserModel userModel) {
    instance.userModel = userModel;
  }
}
