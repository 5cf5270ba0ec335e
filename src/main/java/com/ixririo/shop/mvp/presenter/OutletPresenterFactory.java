package com.ixririo.shop.mvp.presenter;

import app.contract.OutletListModel;
import app.contract.OutletListView;
import dagger.internal.Factory;
import inject.Provider2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Constructor-only factory. The model, view and error handler are all handed to OutletPresenter's
 * constructor, so no field injection follows.
 */
public final class OutletPresenterFactory implements Factory<OutletPresenter> {
      private final Provider2<OutletListModel> outletListModelProvider;

      private final Provider2<OutletListView> outletListViewProvider;

    private final Provider2<RxErrorHandler> errorHandlerProvider;

    public OutletPresenterFactory(Provider2<OutletListModel> outletListModelProvider, Provider2<OutletListView> outletListViewProvider,
                                  Provider2<RxErrorHandler> errorHandlerProvider) {
        this.outletListModelProvider = outletListModelProvider;
        this.outletListViewProvider = outletListViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * Equivalent to the constructor. The providers are only stored here, and none of them is
     * queried yet.
     */
    public static OutletPresenterFactory create(
        Provider2<OutletListModel> outletListModelProvider,Provider2<OutletListView> outletListViewProvider, Provider2<RxErrorHandler> errorHandlerProvider) {
        return new OutletPresenterFactory( outletListModelProvider, outletListViewProvider, errorHandlerProvider);
    }

    public static OutletPresenter newInstance(OutletListModel outletListModel, OutletListView outletListView, RxErrorHandler errorHandler) {
        return new OutletPresenter(outletListModel, outletListView, errorHandler);
    }

    @Override
    public OutletPresenter get() {
        // Returns a new OutletPresenter on every call. The providers are queried in model, view,
        // error handler order.
        OutletPresenter instance = newInstance(
             outletListModelProvider.get(), outletListViewProvider.get(), errorHandlerProvider.get());
        return instance;
    }
}
