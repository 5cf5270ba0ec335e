/*
 * Supplies PayPresenter objects. The DeliveryView is passed to the constructor, and then
 * PayPresenterInjector sets the error handler and OrderModel fields. The public constructor stores
 * the three providers, which are resolved only inside get().
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.DeliveryView;
import com.ixririo.shop.mvp.model.OrderModel;
import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayPresenterFactory implements Factory<PayPresenter> {
    private final Provider<DeliveryView> deliveryViewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<OrderModel> orderModelProvider;

    public PayPresenterFactory(Provider<DeliveryView> deliveryViewProvider,Provider<RxErrorHandler> errorHandlerProvider,
                                   Provider<OrderModel> orderModelProvider) {
        this.deliveryViewProvider = deliveryViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.orderModelProvider = orderModelProvider;
    }

    /**
     * Builds with the view alone, leaving the handler and model unset.
     */
    public static PayPresenter newInstance(DeliveryView  deliveryView) {
      return new PayPresenter(deliveryView);
    }

    @Override
    public PayPresenter get() {
        // Each call resolves the view provider and returns a new presenter; the two injections
        // follow before it is returned.
        PayPresenter instance = newInstance(deliveryViewProvider.get());
        PayPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        PayPresenterInjector.injectOrderModel(instance, orderModelProvider.get());

        return instance;
    }
}
