/*
 * Assigns an RxErrorHandler and an OrderModel into the fields of a PaymentResultPresenter that
 * already exists. The factory calls the two static methods right after construction, and they do
 * not read the providers held by this class.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.OrderModel;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PaymentResultPresenterInjector {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<OrderModel> orderModelProvider;

    public PaymentResultPresenterInjector(Provider<RxErrorHandler> errorHandlerProvider,
                                          Provider<OrderModel> orderModelProvider) {

        this.errorHandlerProvider = errorHandlerProvider;
      this.orderModelProvider = orderModelProvider;

    }

    /**
     * Plain field write, so calling it again replaces the model.
     */
    public static void injectOrderModel(PaymentResultPresenter instance, OrderModel orderModel) {
      instance.orderModel = orderModel;
    }

    public static void injectErrorHandler(PaymentResultPresenter instance, RxErrorHandler errorHandler) {
      instance.errorHandler = errorHandler;
    }
}
