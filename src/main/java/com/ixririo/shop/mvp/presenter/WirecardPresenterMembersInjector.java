package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.OrderModel;

import inject.Provider2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns WirecardPresenter fields directly, so they must remain visible within this package.
 */
public final class WirecardPresenterMembersInjector {
    private final Provider2<RxErrorHandler> errorHandlerProvider;
    private final Provider2<OrderModel> orderModelProvider;

    public WirecardPresenterMembersInjector(Provider2<RxErrorHandler> errorHandlerProvider, Provider2<OrderModel> orderModelProvider) {
        this.errorHandlerProvider=errorHandlerProvider;
        this.orderModelProvider=orderModelProvider;
    }

    /**
     * A null instance throws NullPointerException. Null values are stored unchanged.
     */
    public static void injectOrderModel(WirecardPresenter instance, OrderModel orderModel) {
        instance.orderModel=orderModel;
    }

    public static void injectErrorHandler(WirecardPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler=errorHandler;
    }
}
