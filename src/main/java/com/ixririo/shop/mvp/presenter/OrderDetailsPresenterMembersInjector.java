/*
 * Two static setters put an OrderModel and an RxErrorHandler into an OrderDetailsPresenter's
 * fields. OrderDetailsPresenterFactory.get() runs them right after construction, error handler
 * first.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.OrderModel;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDetailsPresenterMembersInjector {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<OrderModel> orderModelProvider;

  public OrderDetailsPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<OrderModel> orderModelProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.orderModelProvider = orderModelProvider;
  }

  /**
   * This is a direct assignment: it overwrites any previous model and lets null through.
   */
  public static void injectModel(OrderDetailsPresenter instance, OrderModel orderModel) {
    instance.orderModel = orderModel;
  }

  public static void injectErrorHandler(
      OrderDetailsPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
