package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.OrderModel;

import inject.Provider2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes OrderDetailsPresenter's orderModel and errorHandler fields directly, so they must stay
 * non-private. No argument is null-checked.
 */
public final class OrderDetailsPresenterMembersInjector {
  private final Provider2<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider2<OrderModel> orderModelProvider;

  public OrderDetailsPresenterMembersInjector(
      Provider2<RxErrorHandler> rxErrorHandlerProvider,
      Provider2<OrderModel> orderModelProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.orderModelProvider = orderModelProvider;
  }

  public static void injectModel(OrderDetailsPresenter instance, OrderModel orderModel) {
    instance.orderModel = orderModel;
  }

  public static void injectErrorHandler(
      OrderDetailsPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
