/*
 * Loads electronic sign cells for an order through the injected OrderModel and shows them on an
 * ElectronicSignView. resultType 1 picks the detail view and any other value picks the cell list.
 * A null body and a failed request both give showSignCellDetail(null). Unlike the other onError
 * overrides in these presenters, this one still calls super.onError first.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.ElectronicSignView;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSignCellRetBean;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PaymentResultPresenter extends BasePresenter<IModel, ElectronicSignView> {
    @Inject
    OrderModel orderModel;
    @Inject
    RxErrorHandler errorHandler;

    public PaymentResultPresenter(ElectronicSignView rootView) {
        super(rootView);
    }

    /**
     * mode, orderId, page and resultType are forwarded to getElectronicSignCellList in that order;
     * resultType is read again in onNext.
     */
    public void loadElectronicSign( int mode, String orderId, int page, int resultType) {
        orderModel.getElectronicSignCellList(mode, orderId, page, resultType).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<ElectronicSignCellRetBean>(errorHandler) {
            @Override
            public void onNext(ElectronicSignCellRetBean response) {
                // For example, resultType 1 calls showSignCellDetail(response) and 0 calls
                // showSignCell(response). A null body always lands on the detail method, even when
                // the list was asked for.
                if (response != null) {
                    if (resultType == 1)
                        mRootView.showSignCellDetail(response);
                    else
                        mRootView.showSignCell(response);
                } else mRootView.showSignCellDetail(null);
            }

            // Errors are passed on to the error handler, and the detail view gets null as for a
            // null body.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRootView.showSignCellDetail(null);
            }
        });
    }
}
