/*
 * Produces MainPresenter instances from four providers: a Conversation, a MainView, an
 * RxErrorHandler and a UserModel. All four values reach the presenter through its constructor, so
 * no member-injection step follows newInstance() here.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.UserModel;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;
import app.contract.Conversation;
import app.contract.MainView;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final Provider<Conversation> mainViewProvider;

  private final Provider<MainView> mainModelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * The UserModel provider is the fourth argument in the constructor, create() and newInstance();
   * keeping these three lists in step is what keeps each value in its right slot.
   */
  private final Provider<UserModel> userModelProvider;

  public MainPresenterFactory(
      Provider<Conversation> mainViewProvider,
      Provider<MainView> mainModelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<UserModel> userModelProvider) {
    this.mainViewProvider = mainViewProvider;
    this.mainModelProvider = mainModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.userModelProvider = userModelProvider;
  }

  public static MainPresenterFactory create(
      Provider<Conversation> mainViewProvider,
      Provider<MainView> mainModelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<UserModel> userModelProvider) {
    return new MainPresenterFactory(
        mainViewProvider, mainModelProvider, errorHandlerProvider, userModelProvider);
  }

  public static MainPresenter newInstance(
      Conversation view, MainView model, RxErrorHandler errorHandler, UserModel userModel) {
    return new MainPresenter(view, model, errorHandler, userModel);
  }

  @Override
  public MainPresenter get() {
    // Resolves the providers in argument order on every call.
    return newInstance(
        mainViewProvider.get(),
        mainModelProvider.get(),
        errorHandlerProvider.get(),
        userModelProvider.get());
  }
}
