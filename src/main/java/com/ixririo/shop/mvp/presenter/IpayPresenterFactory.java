package com.ixririo.shop.mvp.presenter;

import app.contract.IpayView;
import com.ixririo.shop.mvp.model.OrderModel;

import dagger.internal.Factory;
import inject.Provider2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * IpayPresenter takes only its view in the constructor. The error handler and order model arrive
 * afterwards through IpayPresenterMembersInjector.
 */
public final class IpayPresenterFactory implements Factory<IpayPresenter> {
    private final Provider2<IpayView> ipayViewProvider;
    private final Provider2<RxErrorHandler> errorHandlerProvider;
    private final Provider2<OrderModel> orderModelProvider;

    public IpayPresenterFactory(Provider2<IpayView> ipayViewProvider, Provider2<RxErrorHandler> errorHandlerProvider, Provider2<OrderModel> orderModelProvider) {
        this.ipayViewProvider=ipayViewProvider;
        this.errorHandlerProvider=errorHandlerProvider;
        this.orderModelProvider=orderModelProvider;
    }

    public static IpayPresenter newInstance(IpayView ipayView) {
        return new IpayPresenter(ipayView);
    }

    @Override
    public IpayPresenter get() {
        // The fields stay null until the two inject calls below run.
        IpayPresenter ipayPresenter=newInstance(ipayViewProvider.get());
        IpayPresenterMembersInjector.injectErrorHandler(ipayPresenter,errorHandlerProvider.get());
        IpayPresenterMembersInjector.injectOrderModel(ipayPresenter,orderModelProvider.get());
        return ipayPresenter;
    }
}
