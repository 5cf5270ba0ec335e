package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.UserModel;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import inject.Provider2;
import app.contract.Conversation;
import app.contract.MainView;

/**
 * Builds MainPresenter through its four-argument constructor, one new presenter per get().
 */
public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final Provider2<Conversation> mainViewProvider;

  private final Provider2<MainView> mainModelProvider;

  private final Provider2<RxErrorHandler> errorHandlerProvider;

  private final Provider2<UserModel> userModelProvider;

  public MainPresenterFactory(
      Provider2<Conversation> mainViewProvider,
      Provider2<MainView> mainModelProvider,
      Provider2<RxErrorHandler> errorHandlerProvider,
      Provider2<UserModel> userModelProvider) {
    this.mainViewProvider = mainViewProvider;
    this.mainModelProvider = mainModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.userModelProvider = userModelProvider;
  }

  public static MainPresenterFactory create(
      Provider2<Conversation> mainViewProvider,
      Provider2<MainView> mainModelProvider,
      Provider2<RxErrorHandler> errorHandlerProvider,
      Provider2<UserModel> userModelProvider) {
    return new MainPresenterFactory(
        mainViewProvider, mainModelProvider, errorHandlerProvider, userModelProvider);
  }

  /**
   * Order is Conversation, MainView, error handler, UserModel. It must match MainPresenter's
   * constructor, and create() must keep the same order so get() passes each provider's value to
   * the right slot.
   */
  public static MainPresenter newInstance(
      Conversation view, MainView model, RxErrorHandler errorHandler, UserModel userModel) {
    return new MainPresenter(view, model, errorHandler, userModel);
  }

  @Override
  public MainPresenter get() {
    // All four providers are queried on every call.
    return newInstance(
        mainViewProvider.get(),
        mainModelProvider.get(),
        errorHandlerProvider.get(),
        userModelProvider.get());
  }
}
