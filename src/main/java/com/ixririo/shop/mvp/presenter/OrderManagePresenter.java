/*
 * Sends order changes, reviews and notes through the injected OrderModel and reports each reply to
 * an AmountView2 through showAmount, which takes a message and a number. submitOrderChange and
 * submitOrderReview turn their int argument into a float by dividing by 100, and cancelOrder
 * always reports 0. A null body gives the text Server Error with the same number, while request
 * failures are left to the injected RxErrorHandler. No state is kept between calls.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.AmountView2;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OrderManagePresenter extends BasePresenter<IModel, AmountView2> {
    @Inject
    OrderModel orderModel;
    @Inject
    RxErrorHandler errorHandler;

    public OrderManagePresenter(AmountView2 rootView) {
        super(rootView);
    }

    /**
     * Calls payByGrabTokenNew with the order, property id and amount; amount is final so the
     * anonymous subscriber can read it again when the reply arrives.
     */
    public void submitOrderChange(final int orderId, String propId, final int amount) {
        orderModel.payByGrabTokenNew(orderId, propId, amount).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                if (response != null) {
                    // The amount in dollars: 250 cents shows 2.5.
                    mRootView.showAmount(response.getMsg(), amount / 100f);
                } else {
                    // Without a body the view still gets the requested amount, only paired with
                    // Server Error.
                    mRootView.showAmount("Server Error", amount / 100f);
                }
            }
        });
    }

    /**
     * Sends the comment and score through payByGrabToken and reports the score back with the
     * server message.
     */
    public void submitOrderReview(final int orderId, String comment, final int score) {
        orderModel.payByGrabToken(orderId, comment, score).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                if (response != null) {
                    // score is divided the same way: 450 gives 4.5.
                    mRootView.showAmount(response.getMsg(), score / 100f);
                } else {
                    mRootView.showAmount("Server Error", score / 100f);
                }
            }
        });
    }

    /**
     * Sends the note through updateOrderNote. The reply carries no amount, so showAmount gets 0 in
     * both branches.
     */
    public void cancelOrder(int orderId, String note)  {
        orderModel.updateOrderNote(orderId,note).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                if (response != null) {
                    mRootView.showAmount(response.getMsg(), 0);
                } else {
                    mRootView.showAmount("Server Error", 0);
                }

            }
        });
    }
}
