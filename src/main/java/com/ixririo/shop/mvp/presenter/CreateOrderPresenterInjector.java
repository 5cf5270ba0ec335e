/*
 * Sets the error handler and OrderModel on a CreateOrderPresenter that has already been built, by
 * assigning its fields directly; this is why the class sits in the presenter's package. The static
 * methods need no instance of this class, and the factory calls them right after construction.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.OrderModel;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreateOrderPresenterInjector {
 private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<OrderModel> orderModelProvider;

    public CreateOrderPresenterInjector(Provider<RxErrorHandler> errorHandlerProvider,
                                        Provider<OrderModel> orderModelProvider) {
            this.errorHandlerProvider = errorHandlerProvider;
      this.orderModelProvider = orderModelProvider;

    }

    /**
     * Overwrites whatever the field held, so calling it twice keeps the last value.
     */
    public static void injectOrderModel(CreateOrderPresenter instance, OrderModel orderModel) {
      instance.orderModel = orderModel;
    }

    public static void injectErrorHandler(CreateOrderPresenter instance, RxErrorHandler errorHandler) {
      instance.errorHandler = errorHandler;
    }
}
