/*
 * Static setters write an OrderModel and an RxErrorHandler into an OrderListPresenter.
 * OrderListPresenterFactory.get() calls them after construction, error handler first.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.OrderModel;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderListPresenterMembersInjector {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<OrderModel> orderModelProvider;

  public OrderListPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<OrderModel> orderModelProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.orderModelProvider = orderModelProvider;
  }

  /**
   * This replaces whatever model was there, with no check for null.
   */
  public static void injectModel(OrderListPresenter instance, OrderModel orderModel) {
    instance.orderModel = orderModel;
  }

  public static void injectErrorHandler(
      OrderListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
