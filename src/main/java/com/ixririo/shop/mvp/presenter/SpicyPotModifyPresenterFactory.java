/*
 * Builds SpicyPotModifyPresenter objects from the SpicyPotModifyView provider. It then sets their
 * error handler and product model through SpicyPotModifyPresenterMembersInjector. Each call to
 * get() pulls new values from all three providers and returns a separate presenter.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.ProductModel;
import app.contract.SpicyPotModifyView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SpicyPotModifyPresenterFactory implements Factory<SpicyPotModifyPresenter> {
  private final Provider<SpicyPotModifyView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<ProductModel> productModelProvider;

  public SpicyPotModifyPresenterFactory(
      Provider<SpicyPotModifyView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<ProductModel> productModelProvider) {
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.productModelProvider = productModelProvider;
  }

  @Override
  public SpicyPotModifyPresenter get() {
    // The presenter is constructed first and its error handler and model are set only afterwards,
    // so the constructor cannot see either. Moving the injector calls ahead of this line is
    // impossible, since they need the instance.
    SpicyPotModifyPresenter instance = newInstance(viewProvider.get());
    SpicyPotModifyPresenterMembersInjector.injectErrorHandler(
        instance, rxErrorHandlerProvider.get());
    SpicyPotModifyPresenterMembersInjector.injectModel(instance, productModelProvider.get());
    return instance;
  }

  public static SpicyPotModifyPresenterFactory create(
      Provider<SpicyPotModifyView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<ProductModel> productModelProvider) {
    return new SpicyPotModifyPresenterFactory(
        viewProvider, rxErrorHandlerProvider, productModelProvider);
  }

  /**
   * This runs the constructor alone. The presenter has no error handler or model unless the caller
   * sets them.
   */
  public static SpicyPotModifyPresenter newInstance(SpicyPotModifyView view) {
    return new SpicyPotModifyPresenter(view);
  }
}
