/*
 * Builds OrderManagePresenter objects from the AmountView2 provider. It then hands the error
 * handler and order model to OrderManagePresenterInjector's injectErrorHandler and
 * injectOrderModel. That injector's class name and its model method name differ from the
 * MembersInjector and injectModel pattern used by the sibling factories. Every call to get() reads
 * all providers again and returns a new presenter.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.OrderModel;
import app.contract.AmountView2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderManagePresenterFactory implements Factory<OrderManagePresenter> {
  private final Provider<AmountView2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<OrderModel> orderModelProvider;

  public OrderManagePresenterFactory(
      Provider<AmountView2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<OrderModel> orderModelProvider) {
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.orderModelProvider = orderModelProvider;
  }

  @Override
  public OrderManagePresenter get() {
    // The presenter is built with only its view. The other two values go in afterwards, so its
    // constructor cannot use them.
    OrderManagePresenter instance = newInstance(viewProvider.get());
    OrderManagePresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    OrderManagePresenterInjector.injectOrderModel(instance, orderModelProvider.get());
    return instance;
  }

  public static OrderManagePresenterFactory create(
      Provider<AmountView2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<OrderModel> orderModelProvider) {
    return new OrderManagePresenterFactory(
        viewProvider, rxErrorHandlerProvider, orderModelProvider);
  }

  /**
   * This calls only the constructor and skips both injector calls.
   */
  public static OrderManagePresenter newInstance(AmountView2 view) {
    return new OrderManagePresenter(view);
  }
}
