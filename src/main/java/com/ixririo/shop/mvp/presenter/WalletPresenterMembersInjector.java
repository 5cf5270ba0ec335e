package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.OrderModel;

import inject.Provider2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes WalletPresenter fields directly, so those fields must stay accessible from this package.
 */
public final class WalletPresenterMembersInjector {
    private final Provider2<RxErrorHandler> errorHandlerProvider;
    private final Provider2<OrderModel> orderModelProvider;

    public WalletPresenterMembersInjector(Provider2<RxErrorHandler> errorHandlerProvider, Provider2<OrderModel> orderModelProvider) {
        this.errorHandlerProvider=errorHandlerProvider;
        this.orderModelProvider=orderModelProvider;
    }

    /**
     * A null instance throws NullPointerException. A null model is stored as passed.
     */
    public static void injectOrderModel(WalletPresenter instance, OrderModel orderModel) {
        instance.orderModel=orderModel;
    }

    public static void injectErrorHandler(WalletPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler=errorHandler;
    }
}
