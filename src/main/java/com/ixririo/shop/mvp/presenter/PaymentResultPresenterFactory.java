/*
 * Builds each PaymentResultPresenter in two steps. The ElectronicSignView goes into the
 * constructor, and then PaymentResultPresenterInjector writes the error handler and OrderModel
 * into the new presenter's fields. create and the constructor only keep the providers, so no view,
 * handler or model is created until get() runs. Each call to get() returns a new presenter.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.ElectronicSignView;
import com.ixririo.shop.mvp.model.OrderModel;
import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PaymentResultPresenterFactory  implements Factory<PaymentResultPresenter> {
    private final Provider<ElectronicSignView> electronicSignViewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<OrderModel> orderModelProvider;

    public PaymentResultPresenterFactory(Provider<ElectronicSignView> electronicSignViewProvider,Provider<RxErrorHandler> errorHandlerProvider,
                               Provider<OrderModel> orderModelProvider) {
        this.electronicSignViewProvider = electronicSignViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.orderModelProvider = orderModelProvider;

    }

    public static PaymentResultPresenterFactory create(Provider<ElectronicSignView> electronicSignViewProvider, Provider<RxErrorHandler> errorHandlerProvider,
                                 Provider<OrderModel> orderModelProvider) {
      return new PaymentResultPresenterFactory(electronicSignViewProvider, errorHandlerProvider, orderModelProvider);
    }

    /**
     * Returns a presenter without its handler or model; only get() adds them.
     */
    public static PaymentResultPresenter newInstance(ElectronicSignView electronicSignView) {
      return new PaymentResultPresenter(electronicSignView);
    }

    @Override
    public PaymentResultPresenter get() {
        PaymentResultPresenter instance = newInstance(electronicSignViewProvider.get());
        // Injection happens after the constructor has returned, so these values are unavailable
        // inside the PaymentResultPresenter constructor.
        PaymentResultPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        PaymentResultPresenterInjector.injectOrderModel(instance, orderModelProvider.get());
        return instance;
    }
}
