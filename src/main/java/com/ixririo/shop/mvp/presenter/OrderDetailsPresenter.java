/*
 * Binds a voucher to an order and loads an outlet's details through the injected OrderModel,
 * reporting the results to OutletDetailView. Both methods override onError, so a failure shows a
 * connection message or a null outlet. errorHandler's own handling is not used for these failures.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.OutletDetailView;

import com.jess.arms.mvp.BasePresenter;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OrderDetailsPresenter extends BasePresenter<com.jess.arms.mvp.IModel, OutletDetailView> {

  /**
   * Injected after construction, like orderModel. Both must be set before any request is made.
   */
  @Inject RxErrorHandler errorHandler;

  @Inject OrderModel orderModel;

  /**
   * @param view interface
   */
  public OrderDetailsPresenter(OutletDetailView view) {
    super(view);
  }

  /**
   * Calls bindVoucher with orderId and vouchercode. The server's message goes to
   * showOutletAddress. A missing message and a failed request both show the same connection error.
   */
  public void cancelOrder(Long orderId, Long vouchercode) {
    orderModel.bindVoucher(orderId, vouchercode).compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
          @Override
          public void onNext(BaseResponse jsonObject) {
            if(jsonObject.getMsg()!=null) {
              mRootView.showOutletAddress(jsonObject.getMsg());
            }else{
              mRootView.showMessage("Net connection error");
            }
          }

          @Override
          public void onError(Throwable t) {
            mRootView.showMessage("Net connection error");
          }

        });
  }

  /**
   * An empty body and a failure both reach the view as showOutlet(null).
   */
  public void loadOutletDetail(String outletId) {
    orderModel.getOutletDetail(outletId).compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber<Outlet>(errorHandler) {
          @Override
          public void onNext(Outlet outlet) {
           if(outlet!=null) {
             mRootView.showOutlet(outlet);
           }else{
             mRootView.showOutlet(null);
           }
          }

          @Override
          public void onError(Throwable t) {
            mRootView.showOutlet(null);
          }
        });
  }
}
