/*
 * Supplies PointsPresenter objects. get() constructs one with the PointsView, and then
 * PointsPresenterInjector sets its error handler and OrderModel fields. create and the constructor
 * store the three providers, which are resolved only in get(), so each call yields a new presenter
 * with freshly requested dependencies.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.PointsView;
import com.ixririo.shop.mvp.model.OrderModel;
import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PointsPresenterFactory implements Factory<PointsPresenter> {
    private final Provider<PointsView> pointsViewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<OrderModel> orderModelProvider;

    public PointsPresenterFactory(Provider<PointsView> pointsViewProvider,
                                           Provider<RxErrorHandler> errorHandlerProvider, Provider<OrderModel> orderModelProvider) {
        this.pointsViewProvider = pointsViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.orderModelProvider = orderModelProvider;

    }

    public static PointsPresenterFactory create(Provider<PointsView> pointsViewProvider, Provider<RxErrorHandler> errorHandlerProvider,
                                 Provider<OrderModel> orderModelProvider) {
      return new PointsPresenterFactory(pointsViewProvider, errorHandlerProvider, orderModelProvider);
    }

    /**
     * The constructor takes only the view; the handler and model are left for the injector.
     */
    public static PointsPresenter newInstance(PointsView pointsView) {
      return new PointsPresenter(pointsView);
    }

    @Override
    public PointsPresenter get() {
        PointsPresenter instance = newInstance(pointsViewProvider.get());
        // Handler, then model, are both set before the instance is returned.
        PointsPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        PointsPresenterInjector.injectOrderModel(instance, orderModelProvider.get());
        return instance;
    }
}
