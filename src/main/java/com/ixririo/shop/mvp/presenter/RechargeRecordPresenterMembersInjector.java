/*
 * Offers two static setters that write an OrderModel and an RxErrorHandler into a
 * RechargeRecordPresenter's fields. The two can be called separately and in any order. The
 * constructor only stores the providers.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.OrderModel;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RechargeRecordPresenterMembersInjector {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<OrderModel> orderModelProvider;

  public RechargeRecordPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<OrderModel> orderModelProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.orderModelProvider = orderModelProvider;
  }

  /**
   * Each call overwrites the previous model, and null is stored without a check.
   */
  public static void injectModel(RechargeRecordPresenter instance, OrderModel orderModel) {
    instance.orderModel = orderModel;
  }

  public static void injectErrorHandler(
      RechargeRecordPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
