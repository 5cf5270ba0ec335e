package com.ixririo.shop.mvp.presenter;

import app.contract.WalletView;
import com.ixririo.shop.mvp.model.OrderModel;
import dagger.internal.Factory;
import inject.Provider2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Only the WalletView goes through the constructor. The error handler and order model are written
 * into fields afterwards.
 */
public final class TopupNewPresenterFactory implements Factory<TopupNewPresenter> {
    private final Provider2<WalletView> walletViewProvider;

    private final Provider2<RxErrorHandler> errorHandlerProvider;

    private final Provider2<OrderModel> orderModelProvider;

    public TopupNewPresenterFactory(Provider2<WalletView> walletViewProvider,Provider2<RxErrorHandler> errorHandlerProvider,
                                  Provider2<OrderModel> orderModelProvider) {
        this.walletViewProvider = walletViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.orderModelProvider = orderModelProvider;
    }

    public static TopupNewPresenter newInstance(WalletView walletView) {
      return new TopupNewPresenter(walletView);
    }

    @Override
    public TopupNewPresenter get() {
        // The constructor runs before the two inject calls below, so it cannot rely on
        // errorHandler or orderModel having been set by this factory.
        TopupNewPresenter instance = newInstance(walletViewProvider.get());
        TopupNewPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        TopupNewPresenterInjector.injectOrderModel(instance, orderModelProvider.get());

        return instance;
    }
}
