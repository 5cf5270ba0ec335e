/*
 * Loads a member's recharge records one page at a time from OrderModel. Depending on mode, the
 * result goes to either the list callback or the detail callback of RechargeRecordView. The
 * orderModel and errorHandler fields are not set by the constructor and must be assigned first.
 * showRechargeDetail must accept null, because both a null result and a failed request arrive that
 * way.
 */
package com.ixririo.shop.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.order.RechargeRecordRetBean;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import app.contract.RechargeRecordView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class RechargeRecordPresenter extends BasePresenter<IModel, RechargeRecordView> {
    OrderModel orderModel;
    RxErrorHandler errorHandler;

    public RechargeRecordPresenter(RechargeRecordView rootView) {
        super(rootView);
    }

    /**
     * mode is sent to the server and is final so the subscriber can read it when the response
     * arrives. For example, mode 1 with a result calls showRechargeRecords, mode 2 calls
     * showRechargeDetail, and a null result calls showRechargeDetail(null) even in mode 1.
     */
    public void loadRechargeRecords(Long member_id, int page, final int mode) {

        orderModel.getRechargeRecords(member_id, page, mode)
                .compose(RxUtils.<RechargeRecordRetBean>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<RechargeRecordRetBean>(errorHandler) {
                    @Override
                    public void onNext(RechargeRecordRetBean rechargeList) {
                        if(rechargeList != null) {
                            // mode 1 shows the record list, any other mode the detail
                            if (mode == 1){
                                mRootView.showRechargeRecords(rechargeList);
                            }else {
                                mRootView.showRechargeDetail(rechargeList);
                            }
                        }else {
                            mRootView.showRechargeDetail(null);
                        }
                    }

                    // Failures go to the RxErrorHandler, and the view gets the same
                    // callback as for a null result.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mRootView.showRechargeDetail(null);
                    }
                });
    }
}
