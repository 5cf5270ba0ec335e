/*
 * Assigns an RxErrorHandler and an OrderModel into the fields of an existing TopupNewPresenter;
 * its factory calls both methods right after construction. These static methods do not use the
 * constructor's providers.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.OrderModel;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TopupNewPresenterInjector {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<OrderModel> orderModelProvider;

  public TopupNewPresenterInjector(Provider<RxErrorHandler> errorHandlerProvider,
                                   Provider<OrderModel> orderModelProvider) {

    this.errorHandlerProvider = errorHandlerProvider;
    this.orderModelProvider = orderModelProvider;
  }

    /**
     * A second call overwrites the model.
     */
    public static void injectOrderModel(TopupNewPresenter instance, OrderModel orderModel) {
      instance.orderModel = orderModel;
    }

    public static void injectErrorHandler(TopupNewPresenter instance, RxErrorHandler errorHandler) {
      instance.errorHandler = errorHandler;
    }
}
