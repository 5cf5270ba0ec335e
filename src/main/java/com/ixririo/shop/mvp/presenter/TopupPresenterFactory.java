package com.ixririo.shop.mvp.presenter;

import app.contract.TopupView;
import com.ixririo.shop.mvp.model.OrderModel;
import dagger.internal.Factory;
import inject.Provider2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

  /**
   * TopupPresenter gets its TopupView through the constructor. The error handler and order model
   * are field-injected once the object exists.
   */
  public final class TopupPresenterFactory implements Factory<TopupPresenter> {
    private final Provider2<TopupView> topupViewProvider;
    private final Provider2<RxErrorHandler> errorHandlerProvider;

    private final Provider2<OrderModel> orderModelProvider;

    public TopupPresenterFactory(Provider2<TopupView> topupViewProvider,Provider2<RxErrorHandler> errorHandlerProvider,
                               Provider2<OrderModel> orderModelProvider) {
        this.topupViewProvider = topupViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.orderModelProvider = orderModelProvider;
    }

    public static TopupPresenter newInstance(TopupView  topupView) {
      return new TopupPresenter(topupView);
    }

    @Override
    public TopupPresenter get() {
        // The constructor runs first, so it cannot rely on errorHandler or orderModel. The error
        // handler is set before the order model.
        TopupPresenter instance = newInstance(topupViewProvider.get());
        TopupPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        TopupPresenterInjector.injectOrderModel(instance, orderModelProvider.get());

        return instance;
    }
}
