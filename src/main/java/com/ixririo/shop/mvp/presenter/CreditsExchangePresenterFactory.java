/*
 * Supplies CreditsExchangePresenter objects by constructing one with a RewardsView and then
 * filling its errorHandler and orderModel fields through CreditsExchangePresenterInjector. get()
 * is the only place the three providers are resolved; create and the constructor merely store
 * them. Since the two fields are set after construction, the presenter's constructor runs before
 * they hold anything.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.RewardsView;
import com.ixririo.shop.mvp.model.OrderModel;
import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreditsExchangePresenterFactory implements Factory<CreditsExchangePresenter> {
    private final Provider<RewardsView> rewardsViewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<OrderModel> orderModelProvider;

    public CreditsExchangePresenterFactory(Provider<RewardsView> rewardsViewProvider,
                                           Provider<RxErrorHandler> errorHandlerProvider, Provider<OrderModel> orderModelProvider) {
        this.rewardsViewProvider = rewardsViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.orderModelProvider = orderModelProvider;

    }

    public static CreditsExchangePresenterFactory create(Provider<RewardsView> rewardsViewProvider, Provider<RxErrorHandler> errorHandlerProvider,
                                 Provider<OrderModel> orderModelProvider) {
      return new CreditsExchangePresenterFactory(rewardsViewProvider, errorHandlerProvider, orderModelProvider);
    }

    /**
     * Returns a presenter whose handler and model are still unset; use get() for a fully wired
     * one.
     */
    public static CreditsExchangePresenter newInstance(RewardsView rewardsView) {
      return new CreditsExchangePresenter(rewardsView);
    }

    @Override
    public CreditsExchangePresenter get() {
        CreditsExchangePresenter instance = newInstance(rewardsViewProvider.get());
        // Both fields are assigned, handler first and then model, before the presenter leaves
        // get().
        CreditsExchangePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        CreditsExchangePresenterInjector.injectOrderModel(instance, orderModelProvider.get());
        return instance;
    }
}
