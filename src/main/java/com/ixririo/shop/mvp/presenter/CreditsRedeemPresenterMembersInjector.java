/*
 * Sets the order model and error handler fields on a CreditsRedeemPresenter that already exists.
 * The static methods write straight to the presenter's package-visible fields, so code in this
 * package can fill a presenter after constructing it.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.OrderModel;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreditsRedeemPresenterMembersInjector {
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<OrderModel> orderModelProvider;

    public CreditsRedeemPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<OrderModel> orderModelProvider) {
        this.errorHandlerProvider=errorHandlerProvider;
        this.orderModelProvider=orderModelProvider;
    }

    /**
     * A plain assignment with nothing checked, so a later call or a null argument replaces
     * whatever was stored.
     */
    public static void injectOrderModel(CreditsRedeemPresenter instance, OrderModel orderModel) {
        instance.orderModel=orderModel;
    }

    public static void injectErrorHandler(CreditsRedeemPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler=errorHandler;
    }
}
