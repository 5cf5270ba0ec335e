/*
 * Writes an RxErrorHandler and an OrderModel straight into the fields of an existing PayPresenter.
 * PayPresenterFactory calls both methods after construction, and the static methods do not use the
 * providers given to the constructor.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.OrderModel;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayPresenterInjector {

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<OrderModel> orderModelProvider;

    public PayPresenterInjector(Provider<RxErrorHandler> errorHandlerProvider,
                                    Provider<OrderModel> orderModelProvider) {

        this.errorHandlerProvider = errorHandlerProvider;
        this.orderModelProvider = orderModelProvider;
    }

    /**
     * A second call overwrites the first value.
     */
    public static void injectOrderModel(PayPresenter instance, OrderModel orderModel) {
      instance.orderModel = orderModel;
    }

    public static void injectErrorHandler(PayPresenter instance, RxErrorHandler errorHandler) {
      instance.errorHandler = errorHandler;
    }
}
