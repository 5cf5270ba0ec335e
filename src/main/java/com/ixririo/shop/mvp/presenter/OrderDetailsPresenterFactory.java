/*
 * Makes OrderDetailsPresenter objects whose constructor takes an OutletDetailView. After
 * construction, get() sets the error handler and order model through
 * OrderDetailsPresenterMembersInjector. All three providers are read again on every call, and each
 * call returns its own presenter.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.OrderModel;
import app.contract.OutletDetailView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDetailsPresenterFactory implements Factory<OrderDetailsPresenter> {
  private final Provider<OutletDetailView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<OrderModel> orderModelProvider;

  public OrderDetailsPresenterFactory(
      Provider<OutletDetailView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<OrderModel> orderModelProvider) {
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.orderModelProvider = orderModelProvider;
  }

  @Override
  public OrderDetailsPresenter get() {
    // The presenter is constructed before the order model and error handler are set, so its
    // constructor cannot use them.
    OrderDetailsPresenter instance = newInstance(viewProvider.get());
    OrderDetailsPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    OrderDetailsPresenterMembersInjector.injectModel(instance, orderModelProvider.get());
    return instance;
  }

  public static OrderDetailsPresenterFactory create(
      Provider<OutletDetailView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<OrderModel> orderModelProvider) {
    return new OrderDetailsPresenterFactory(
        viewProvider, rxErrorHandlerProvider, orderModelProvider);
  }

  /**
   * This bypasses both setters. The presenter comes back without an error handler or order model.
   */
  public static OrderDetailsPresenter newInstance(OutletDetailView view) {
    return new OrderDetailsPresenter(view);
  }
}
