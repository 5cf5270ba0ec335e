/*
 * Supplies OutletPresenter objects by resolving an OutletListModel, an OutletListView and an
 * RxErrorHandler and passing all three to the presenter's constructor. No field injection follows,
 * so the presenter is complete once newInstance returns. create and the public constructor only
 * store the providers, and each get() call builds a new presenter.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.OutletListModel;
import app.contract.OutletListView;
import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OutletPresenterFactory implements Factory<OutletPresenter> {
      private final Provider<OutletListModel> outletListModelProvider;

      private final Provider<OutletListView> outletListViewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public OutletPresenterFactory(Provider<OutletListModel> outletListModelProvider, Provider<OutletListView> outletListViewProvider,
                                  Provider<RxErrorHandler> errorHandlerProvider) {
        this.outletListModelProvider = outletListModelProvider;
        this.outletListViewProvider = outletListViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static OutletPresenterFactory create(
        Provider<OutletListModel> outletListModelProvider,Provider<OutletListView> outletListViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new OutletPresenterFactory( outletListModelProvider, outletListViewProvider, errorHandlerProvider);
    }

    /**
     * Argument order is model, view, handler, matching the OutletPresenter constructor.
     */
    public static OutletPresenter newInstance(OutletListModel outletListModel, OutletListView outletListView, RxErrorHandler errorHandler) {
        return new OutletPresenter(outletListModel, outletListView, errorHandler);
    }

    @Override
    public OutletPresenter get() {
        // All three providers are read on every call, in model, view, handler order.
        OutletPresenter instance = newInstance(
             outletListModelProvider.get(), outletListViewProvider.get(), errorHandlerProvider.get());
        return instance;
    }
}
