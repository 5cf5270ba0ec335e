/*
 * Builds a DbsPresenter on request. The view goes in through the constructor, then the error
 * handler and order model are set through DbsPresenterMembersInjector before the presenter is
 * handed back.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.RechargeView;
import com.ixririo.shop.mvp.model.OrderModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DbsPresenterFactory implements Factory<DbsPresenter> {
    private final Provider<RechargeView> dbsViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<OrderModel> orderModelProvider;

    public DbsPresenterFactory(Provider<RechargeView> dbsViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<OrderModel> orderModelProvider) {
        this.dbsViewProvider=dbsViewProvider;
        this.errorHandlerProvider=errorHandlerProvider;
        this.orderModelProvider=orderModelProvider;
    }

    /**
     * Takes only the view and sets neither injected field, so a caller using this method alone
     * must fill those fields itself.
     */
    public static DbsPresenter newInstance(RechargeView dbsView) {
        return new DbsPresenter(dbsView);
    }

    @Override
    public DbsPresenter get() {
        // Each get() creates a new presenter and fetches one value from each provider.
        DbsPresenter dbsPresenter=newInstance(dbsViewProvider.get());
        DbsPresenterMembersInjector.injectErrorHandler(dbsPresenter,errorHandlerProvider.get());
        DbsPresenterMembersInjector.injectOrderModel(dbsPresenter,orderModelProvider.get());
        return dbsPresenter;
    }
}
