/*
 * Static setters that put an error handler and an order model into a DbsPresenter's fields;
 * DbsPresenterFactory.get calls both right after constructing the presenter.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.OrderModel;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DbsPresenterMembersInjector {
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<OrderModel> orderModelProvider;

    public DbsPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<OrderModel> orderModelProvider) {
        this.errorHandlerProvider=errorHandlerProvider;
        this.orderModelProvider=orderModelProvider;
    }

    /**
     * A plain assignment with nothing checked, so it replaces any earlier value, null included.
     */
    public static void injectOrderModel(DbsPresenter instance, OrderModel orderModel) {
        instance.orderModel=orderModel;
    }

    public static void injectErrorHandler(DbsPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler=errorHandler;
    }
}
