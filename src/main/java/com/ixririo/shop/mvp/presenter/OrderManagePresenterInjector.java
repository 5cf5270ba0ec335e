/*
 * Assigns an RxErrorHandler and an OrderModel directly into the fields of an OrderManagePresenter
 * that has already been constructed. Both static methods work only on the instance they are given
 * and do not use the providers held by this class's constructor.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.OrderModel;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderManagePresenterInjector {
  private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<OrderModel> orderModelProvider;

    public OrderManagePresenterInjector(Provider<RxErrorHandler> errorHandlerProvider,
                                        Provider<OrderModel> orderModelProvider) {

    this.errorHandlerProvider = errorHandlerProvider;
    this.orderModelProvider = orderModelProvider;
  }

    /**
     * Plain assignment, so a second call replaces the first model.
     */
    public static void injectOrderModel(OrderManagePresenter instance, OrderModel orderModel) {
      instance.orderModel = orderModel;
    }

    public static void injectErrorHandler(OrderManagePresenter instance, RxErrorHandler errorHandler) {
      instance.errorHandler = errorHandler;
    }
}
