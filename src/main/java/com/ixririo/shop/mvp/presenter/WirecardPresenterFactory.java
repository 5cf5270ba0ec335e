/*
 * Produces WirecardPresenter instances. The RecordView from the view provider goes to the
 * constructor, then the error handler and order model are set through
 * WirecardPresenterMembersInjector before get() returns.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.RecordView;
import com.ixririo.shop.mvp.model.OrderModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WirecardPresenterFactory implements Factory<WirecardPresenter> {
    private final Provider<RecordView> wirecardViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<OrderModel> orderModelProvider;

    public WirecardPresenterFactory(Provider<RecordView> wirecardViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<OrderModel> orderModelProvider) {
        this.wirecardViewProvider=wirecardViewProvider;
        this.errorHandlerProvider=errorHandlerProvider;
        this.orderModelProvider=orderModelProvider;
    }

    /**
     * Sets the view only, leaving the error handler and order model for the injector calls in
     * get().
     */
    public static WirecardPresenter newInstance(RecordView wirecardView) {
        return new WirecardPresenter(wirecardView);
    }

    @Override
    public WirecardPresenter get() {
        // Each call builds a new presenter and fetches one value per provider; the injections
        // follow construction because they write to the new object's fields.
        WirecardPresenter wirecardPresenter=newInstance(wirecardViewProvider.get());
        WirecardPresenterMembersInjector.injectErrorHandler(wirecardPresenter,errorHandlerProvider.get());
        WirecardPresenterMembersInjector.injectOrderModel(wirecardPresenter,orderModelProvider.get());
        return wirecardPresenter;
    }
}
