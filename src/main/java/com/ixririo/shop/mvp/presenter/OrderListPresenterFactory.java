/*
 * Creates an OrderListPresenter from the OrderView provider. It then assigns the error handler and
 * order model through OrderListPresenterMembersInjector. Each call to get() asks every provider
 * again and hands back a new presenter.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.OrderModel;
import app.contract.OrderView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderListPresenterFactory implements Factory<OrderListPresenter> {
  private final Provider<OrderView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<OrderModel> orderModelProvider;

  public OrderListPresenterFactory(
      Provider<OrderView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<OrderModel> orderModelProvider) {
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.orderModelProvider = orderModelProvider;
  }

  @Override
  public OrderListPresenter get() {
    // The injected fields are written only after this constructor returns, so the constructor sees
    // neither of them.
    OrderListPresenter instance = newInstance(viewProvider.get());
    OrderListPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    OrderListPresenterMembersInjector.injectModel(instance, orderModelProvider.get());
    return instance;
  }

  public static OrderListPresenterFactory create(
      Provider<OrderView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<OrderModel> orderModelProvider) {
    return new OrderListPresenterFactory(viewProvider, rxErrorHandlerProvider, orderModelProvider);
  }

  /**
   * This runs the constructor alone, so the result has no error handler or order model set.
   */
  public static OrderListPresenter newInstance(OrderView view) {
    return new OrderListPresenter(view);
  }
}
