/*
 * Supplies ElectronicSignPresenter instances. get() builds one from the view provider's value,
 * then sets the error handler and order model through ElectronicSignPresenterMembersInjector, so a
 * returned presenter has all three dependencies in place. create wraps the three providers into a
 * factory, and newInstance builds a bare presenter from a view.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.ElectronicSignView2;
import com.ixririo.shop.mvp.model.OrderModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ElectronicSignPresenterFactory implements Factory<ElectronicSignPresenter> {
    private final Provider<ElectronicSignView2> electronicSignViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<OrderModel> orderModelProvider;

    public ElectronicSignPresenterFactory(Provider<ElectronicSignView2> electronicSignViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<OrderModel> orderModelProvider) {
        this.electronicSignViewProvider=electronicSignViewProvider;
        this.errorHandlerProvider=errorHandlerProvider;
        this.orderModelProvider=orderModelProvider;
    }

    /**
     * Does the same as calling the constructor: it only stores the providers and asks none of them
     * for a value yet.
     */
    public static ElectronicSignPresenterFactory create(Provider<ElectronicSignView2> electronicSignViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<OrderModel> orderModelProvider) {
        return new ElectronicSignPresenterFactory(electronicSignViewProvider, errorHandlerProvider, orderModelProvider);
    }

    public static ElectronicSignPresenter newInstance(ElectronicSignView2 electronicSignView) {
        return new ElectronicSignPresenter(electronicSignView);
    }

    @Override
    public ElectronicSignPresenter get() {
        // Construction comes first because the setters can only write fields of an object that
        // already exists; each get() makes a fresh presenter.
        ElectronicSignPresenter electronicSignPresenter=newInstance(electronicSignViewProvider.get());
        ElectronicSignPresenterMembersInjector.injectErrorHandler(electronicSignPresenter,errorHandlerProvider.get());
        ElectronicSignPresenterMembersInjector.injectOrderModel(electronicSignPresenter,orderModelProvider.get());
        return electronicSignPresenter;
    }
}
