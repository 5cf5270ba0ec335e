/*
 * Builds each CreateOrderPresenter in two steps. The OrderConfirmView goes through the
 * constructor, and then CreateOrderPresenterInjector writes the error handler and OrderModel into
 * the presenter's fields. Because those two fields are set only after the constructor returns, the
 * presenter cannot use them inside its own constructor. create stores the three providers, and
 * get() resolves them.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.OrderConfirmView;
import com.ixririo.shop.mvp.model.OrderModel;
import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreateOrderPresenterFactory implements Factory<CreateOrderPresenter> {
     private final Provider<OrderConfirmView> orderConfirmViewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<OrderModel> orderModelProvider;

    public CreateOrderPresenterFactory(Provider<OrderConfirmView> orderConfirmViewProvider,Provider<RxErrorHandler> errorHandlerProvider,
                                   Provider<OrderModel> orderModelProvider) {
        this.orderConfirmViewProvider = orderConfirmViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.orderModelProvider = orderModelProvider;
    }

    public static CreateOrderPresenterFactory create(Provider<OrderConfirmView> orderConfirmViewProvider, Provider<RxErrorHandler> errorHandlerProvider,
                                   Provider<OrderModel> orderModelProvider) {
      return new CreateOrderPresenterFactory(orderConfirmViewProvider, errorHandlerProvider, orderModelProvider);
    }

    /**
     * Takes only the view; a presenter built here, outside get(), has no error handler or model
     * until the injector methods are called on it.
     */
    public static CreateOrderPresenter newInstance(OrderConfirmView  orderConfirmView) {
      return new CreateOrderPresenter(orderConfirmView);
    }

    @Override
    public CreateOrderPresenter get() {
        CreateOrderPresenter instance = newInstance(orderConfirmViewProvider.get());
        // The handler is injected before the model, and both assignments happen before the
        // instance is returned.
        CreateOrderPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        CreateOrderPresenterInjector.injectOrderModel(instance, orderModelProvider.get());

        return instance;
    }
}
