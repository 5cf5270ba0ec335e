/*
 * Builds RechargeRecordPresenter objects by constructing them with a RechargeRecordView and then
 * filling in the RxErrorHandler and OrderModel through RechargeRecordPresenterMembersInjector. Its
 * provider parameters run view, error handler, order model, which differs from the view, model,
 * error handler order of the AppSet factory, so callers of create() must follow this signature.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.OrderModel;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;
import app.contract.RechargeRecordView;

public final class RechargeRecordPresenterFactory
    implements Factory<RechargeRecordPresenter> {
  private final Provider<RechargeRecordView> rechargeViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<OrderModel> orderModelProvider;

  public RechargeRecordPresenterFactory(
      Provider<RechargeRecordView> rechargeViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<OrderModel> orderModelProvider) {
    this.rechargeViewProvider = rechargeViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.orderModelProvider = orderModelProvider;
  }

  public static RechargeRecordPresenterFactory create(
      Provider<RechargeRecordView> rechargeViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<OrderModel> orderModelProvider) {
    return new RechargeRecordPresenterFactory(
        rechargeViewProvider, errorHandlerProvider, orderModelProvider);
  }

  /**
   * Passes only the view; a presenter made here gets its error handler and order model only from
   * the injector calls in get().
   */
  public static RechargeRecordPresenter newInstance(RechargeRecordView view) {
    return new RechargeRecordPresenter(view);
  }

  @Override
  public RechargeRecordPresenter get() {
    RechargeRecordPresenter instance = newInstance(rechargeViewProvider.get());
    // Injection needs the instance to exist, hence it follows construction.
    RechargeRecordPresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    RechargeRecordPresenterMembersInjector.injectModel(instance, orderModelProvider.get());
    return instance;
  }
}
