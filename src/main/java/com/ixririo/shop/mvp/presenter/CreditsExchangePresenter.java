/*
 * Requests a rewards result for a pair of users through OrderModel.getRewards and routes it to a
 * RewardsView. Mode 1 goes to showRewardsDetail and any other mode goes to showRewards. A null
 * reply or a failure reaches the view as showRewards(null), whatever the mode. onError is
 * overridden without calling super, so failures never reach errorHandler.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.RewardsView;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.order.RewardsRetBean;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CreditsExchangePresenter extends BasePresenter<IModel, RewardsView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    OrderModel orderModel;

    @Inject
    public CreditsExchangePresenter(RewardsView view) {
        super(view);
    }

    public void exchangeCredits(String userId, String toUserId, String reason, int rewardsId, int mode) {
        orderModel.getRewards(userId, toUserId, reason, rewardsId, mode).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<RewardsRetBean>(errorHandler) {
                    @Override
                    public void onNext(RewardsRetBean rewardsRetBean) {
                        if (rewardsRetBean != null) {
                            // mode is captured from the method argument, so each subscription
                            // routes by the mode it was started with, even if calls overlap.
                            if (mode == 1) {
                                mRootView.showRewardsDetail(rewardsRetBean);
                            } else {
                                mRootView.showRewards(rewardsRetBean);
                            }
                        } else {
                            mRootView.showRewards(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showRewards(null);
                    }
                });
    }
}
