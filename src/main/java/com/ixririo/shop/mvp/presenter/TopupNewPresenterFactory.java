/*
 * Supplies TopupNewPresenter objects. The WalletView goes through the constructor, and then
 * TopupNewPresenterInjector sets the error handler and OrderModel fields. The public constructor
 * stores the providers, which are resolved only in get().
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.WalletView;
import com.ixririo.shop.mvp.model.OrderModel;
import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TopupNewPresenterFactory implements Factory<TopupNewPresenter> {
    private final Provider<WalletView> walletViewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<OrderModel> orderModelProvider;

    public TopupNewPresenterFactory(Provider<WalletView> walletViewProvider,Provider<RxErrorHandler> errorHandlerProvider,
                                  Provider<OrderModel> orderModelProvider) {
        this.walletViewProvider = walletViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.orderModelProvider = orderModelProvider;
    }

    /**
     * Leaves the handler and model unset; only get() adds them.
     */
    public static TopupNewPresenter newInstance(WalletView walletView) {
      return new TopupNewPresenter(walletView);
    }

    @Override
    public TopupNewPresenter get() {
        // Each call builds a new presenter and injects the handler, then the model, after
        // construction and before returning it.
        TopupNewPresenter instance = newInstance(walletViewProvider.get());
        TopupNewPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        TopupNewPresenterInjector.injectOrderModel(instance, orderModelProvider.get());

        return instance;
    }
}
