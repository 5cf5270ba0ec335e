/*
 * Creates AppSetPresenter objects in two steps: the constructor receives only the MemberView, and
 * get() then sets the UserModel and RxErrorHandler through AppSetPresenterMembersInjector. A
 * presenter built with newInstance() alone skips that second step, so a caller using it must
 * supply those members itself.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.UserModel;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;
import app.contract.MemberView;

public final class AppSetPresenterFactory implements Factory<AppSetPresenter> {
  private final Provider<MemberView> viewProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public AppSetPresenterFactory(
      Provider<MemberView> viewProvider,
      Provider<UserModel> userModelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.userModelProvider = userModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static AppSetPresenterFactory create(
      Provider<MemberView> viewProvider,
      Provider<UserModel> userModelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new AppSetPresenterFactory(viewProvider, userModelProvider, errorHandlerProvider);
  }

  public static AppSetPresenter newInstance(MemberView view) {
    return new AppSetPresenter(view);
  }

  @Override
  public AppSetPresenter get() {
    // Construction comes first because the injector writes into an existing instance; the model is
    // injected before the error handler, each resolved from its provider at that moment.
    AppSetPresenter instance = newInstance(viewProvider.get());
    AppSetPresenterMembersInjector.injectModel(instance, userModelProvider.get());
    AppSetPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
