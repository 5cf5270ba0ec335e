/*
 * Static setters that store an error handler and an order model in a WirecardPresenter;
 * WirecardPresenterFactory.get calls both after the presenter is constructed.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.OrderModel;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WirecardPresenterMembersInjector {
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<OrderModel> orderModelProvider;

    public WirecardPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<OrderModel> orderModelProvider) {
        this.errorHandlerProvider=errorHandlerProvider;
        this.orderModelProvider=orderModelProvider;
    }

    /**
     * A plain field write with nothing checked, so a null argument or a repeated call replaces the
     * stored value.
     */
    public static void injectOrderModel(WirecardPresenter instance, OrderModel orderModel) {
        instance.orderModel=orderModel;
    }

    public static void injectErrorHandler(WirecardPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler=errorHandler;
    }
}
