/*
 * Supplies CreditsRedeemPresenter objects. The RewardsTermsView goes to the constructor, and the
 * error handler and OrderModel are then passed to CreditsRedeemPresenterMembersInjector to be set
 * on the new presenter. create and the constructor keep the providers unresolved, so no dependency
 * is built until get() runs. Each get() call resolves all three providers once and returns a new
 * presenter.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.RewardsTermsView;
import com.ixririo.shop.mvp.model.OrderModel;
import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreditsRedeemPresenterFactory  implements Factory<CreditsRedeemPresenter>{
    private final Provider<RewardsTermsView> rewardsTermsViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<OrderModel> orderModelProvider;

    public CreditsRedeemPresenterFactory(Provider<RewardsTermsView> rewardsTermsViewProvider, Provider<RxErrorHandler> errorHandlerProvider,
                                         Provider<OrderModel> orderModelProvider) {
        this.rewardsTermsViewProvider = rewardsTermsViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.orderModelProvider = orderModelProvider;
    }


    public static CreditsRedeemPresenterFactory create(Provider<RewardsTermsView> rewardsTermsViewProvider, Provider<RxErrorHandler> errorHandlerProvider,
                                Provider<OrderModel> orderModelProvider) {
        return new CreditsRedeemPresenterFactory(rewardsTermsViewProvider, errorHandlerProvider, orderModelProvider);
    }


    /**
     * Needs only the view; the handler and model arrive later through the members injector.
     */
    public static CreditsRedeemPresenter newInstance(RewardsTermsView rewardsTermsView) {
        return new CreditsRedeemPresenter(rewardsTermsView);
    }


    @Override
    public CreditsRedeemPresenter get() {
        CreditsRedeemPresenter instance = newInstance(rewardsTermsViewProvider.get());
        // This injection runs after the constructor returns, so the presenter cannot rely on these
        // values during construction.
        CreditsRedeemPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        CreditsRedeemPresenterMembersInjector.injectOrderModel(instance, orderModelProvider.get());
        return instance;
    }
}
