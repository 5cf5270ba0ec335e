/*
 * Builds WalletPresenter objects. get() constructs one from the view provider's value, then sets
 * its error handler and order model through WalletPresenterMembersInjector before returning it.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.WalletListView;
import com.ixririo.shop.mvp.model.OrderModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WalletPresenterFactory implements Factory<WalletPresenter> {
    private final Provider<WalletListView> walletViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<OrderModel> orderModelProvider;

    public WalletPresenterFactory(Provider<WalletListView> walletViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<OrderModel> orderModelProvider) {
        this.walletViewProvider = walletViewProvider;
        this.errorHandlerProvider=errorHandlerProvider;
        this.orderModelProvider=orderModelProvider;
    }

    /**
     * Sets the view only; get() fills the error handler and order model, this method does not.
     */
    public static WalletPresenter newInstance(WalletListView walletView) {
        return new WalletPresenter(walletView);
    }

    @Override
    public WalletPresenter get() {
        // Every call makes a new presenter and takes one value from each of the three providers.
        WalletPresenter walletPresenter=newInstance(walletViewProvider.get());
        WalletPresenterMembersInjector.injectErrorHandler(walletPresenter,errorHandlerProvider.get());
        WalletPresenterMembersInjector.injectOrderModel(walletPresenter,orderModelProvider.get());
        return walletPresenter;
    }
}
