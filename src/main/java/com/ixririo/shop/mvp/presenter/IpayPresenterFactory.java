/*
 * Produces IpayPresenter objects. get() builds one around the view from the view provider, then
 * fills its error handler and order model through IpayPresenterMembersInjector.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.IpayView;
import com.ixririo.shop.mvp.model.OrderModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IpayPresenterFactory implements Factory<IpayPresenter> {
    private final Provider<IpayView> ipayViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<OrderModel> orderModelProvider;

    public IpayPresenterFactory(Provider<IpayView> ipayViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<OrderModel> orderModelProvider) {
        this.ipayViewProvider=ipayViewProvider;
        this.errorHandlerProvider=errorHandlerProvider;
        this.orderModelProvider=orderModelProvider;
    }

    /**
     * Sets only the view; the error handler and order model stay unset until the injector methods
     * run.
     */
    public static IpayPresenter newInstance(IpayView ipayView) {
        return new IpayPresenter(ipayView);
    }

    @Override
    public IpayPresenter get() {
        // One value is fetched from each provider per call, and each call returns a new presenter.
        IpayPresenter ipayPresenter=newInstance(ipayViewProvider.get());
        IpayPresenterMembersInjector.injectErrorHandler(ipayPresenter,errorHandlerProvider.get());
        IpayPresenterMembersInjector.injectOrderModel(ipayPresenter,orderModelProvider.get());
        return ipayPresenter;
    }
}
