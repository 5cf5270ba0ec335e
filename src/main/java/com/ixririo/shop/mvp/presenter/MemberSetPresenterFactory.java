/*
 * Builds MemberSetPresenter objects from the MemberSetView provider. It then sets the user model
 * and error handler through MemberSetPresenterMembersInjector. In this factory the model is set
 * before the error handler. Each call to get() pulls fresh values from all three providers and
 * returns a new presenter.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.UserModel;
import app.contract.MemberSetView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MemberSetPresenterFactory implements Factory<MemberSetPresenter> {
  private final Provider<MemberSetView> viewProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public MemberSetPresenterFactory(
      Provider<MemberSetView> viewProvider,
      Provider<UserModel> userModelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.userModelProvider = userModelProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public MemberSetPresenter get() {
    // The view is the only constructor argument. The model and error handler are written
    // afterwards, so the constructor runs without them.
    MemberSetPresenter instance = newInstance(viewProvider.get());
    MemberSetPresenterMembersInjector.injectModel(instance, userModelProvider.get());
    MemberSetPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static MemberSetPresenterFactory create(
      Provider<MemberSetView> viewProvider,
      Provider<UserModel> userModelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new MemberSetPresenterFactory(viewProvider, userModelProvider, rxErrorHandlerProvider);
  }

  /**
   * This leaves the user model and error handler unset; only get() fills them.
   */
  public static MemberSetPresenter newInstance(MemberSetView view) {
    return new MemberSetPresenter(view);
  }
}
