/*
 * Writes an RxErrorHandler and an OrderModel directly into the fields of a PointsPresenter that
 * has already been constructed. PointsPresenterFactory calls both static methods after building
 * the presenter; the providers kept by this class's constructor are not read here.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.OrderModel;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PointsPresenterInjector {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<OrderModel> orderModelProvider;

    public PointsPresenterInjector(Provider<RxErrorHandler> errorHandlerProvider,
                                            Provider<OrderModel> orderModelProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.orderModelProvider = orderModelProvider;

    }

    /**
     * Replaces any earlier value without checking it.
     */
    public static void injectOrderModel(PointsPresenter instance, OrderModel orderModel) {
        instance.orderModel = orderModel;
    }

    public static void injectErrorHandler(PointsPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
