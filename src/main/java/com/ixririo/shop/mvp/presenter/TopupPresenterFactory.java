/*
 * Supplies TopupPresenter objects. The TopupView goes through the constructor, and then
 * TopupPresenterInjector sets the error handler and OrderModel fields. The public constructor only
 * stores the providers, which get() resolves.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.TopupView;
import com.ixririo.shop.mvp.model.OrderModel;
import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

  public final class TopupPresenterFactory implements Factory<TopupPresenter> {
    private final Provider<TopupView> topupViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<OrderModel> orderModelProvider;

    public TopupPresenterFactory(Provider<TopupView> topupViewProvider,Provider<RxErrorHandler> errorHandlerProvider,
                               Provider<OrderModel> orderModelProvider) {
        this.topupViewProvider = topupViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.orderModelProvider = orderModelProvider;
    }

    /**
     * Builds with the view only; the other two fields stay unset.
     */
    public static TopupPresenter newInstance(TopupView  topupView) {
      return new TopupPresenter(topupView);
    }

    @Override
    public TopupPresenter get() {
        // Each call builds a new presenter and injects the handler, then the model, after
        // construction.
        TopupPresenter instance = newInstance(topupViewProvider.get());
        TopupPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        TopupPresenterInjector.injectOrderModel(instance, orderModelProvider.get());

        return instance;
    }
}
