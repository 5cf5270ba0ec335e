/*
 * Creates SelfPresenter objects from the SelfView provider. It then assigns the user model and
 * error handler, in that order, through SelfPresenterMembersInjector. All three providers are
 * asked again on each call to get(), which returns a new presenter every time.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.UserModel;
import app.contract.SelfView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelfPresenterFactory implements Factory<SelfPresenter> {
  private final Provider<SelfView> viewProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public SelfPresenterFactory(
      Provider<SelfView> viewProvider,
      Provider<UserModel> userModelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.userModelProvider = userModelProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public SelfPresenter get() {
    // The constructor gets only the view. Both injected fields are written after it finishes, so
    // it runs without them.
    SelfPresenter instance = newInstance(viewProvider.get());
    SelfPresenterMembersInjector.injectModel(instance, userModelProvider.get());
    SelfPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static SelfPresenterFactory create(
      Provider<SelfView> viewProvider,
      Provider<UserModel> userModelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new SelfPresenterFactory(viewProvider, userModelProvider, rxErrorHandlerProvider);
  }

  /**
   * This skips field injection, so the user model and error handler stay unset.
   */
  public static SelfPresenter newInstance(SelfView view) {
    return new SelfPresenter(view);
  }
}
