/*
 * Writes an error handler and an order model into an ElectronicSignPresenter's fields. The factory
 * calls both setters right after construction, error handler first.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.OrderModel;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ElectronicSignPresenterMembersInjector {
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<OrderModel> orderModelProvider;

    public ElectronicSignPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<OrderModel> orderModelProvider) {
        this.errorHandlerProvider=errorHandlerProvider;
        this.orderModelProvider=orderModelProvider;
    }

    /**
     * A direct field write with nothing checked, so a second call or a null value replaces what
     * was there.
     */
    public static void injectOrderModel(ElectronicSignPresenter instance, OrderModel orderModel) {
        instance.orderModel=orderModel;
    }

    public static void injectErrorHandler(ElectronicSignPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler=errorHandler;
    }
}
