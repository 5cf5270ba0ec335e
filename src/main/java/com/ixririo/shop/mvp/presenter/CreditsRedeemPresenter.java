/*
 * Loads rewards terms and submits a voucher redemption for a RewardsTermsView, each through
 * OrderModel with schedulers bound to the view. Each handler forwards whatever reply arrives, null
 * included, to a single view callback. Its onError only calls super, so failures go to
 * errorHandler and the view gets no callback for them.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.RewardsTermsView;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.order.RewardsTermsConditionsRetBean;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CreditsRedeemPresenter extends BasePresenter<IModel, RewardsTermsView> {
    /**
     * Set by field injection, like orderModel, after the constructor runs. Both are null until
     * then.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    OrderModel orderModel;

    @Inject
    public CreditsRedeemPresenter(RewardsTermsView view) {
        super(view);
    }

    /**
     * The reply is forwarded as is, null included. Failures are passed to the error handler.
     */
    public void loadRewardsTerms(int mode, int type, int page) {
        // mode, type and page go to getRewardsTerms unchanged. No paging state is kept here, so
        // the caller tracks the page.
        orderModel.getRewardsTerms(mode, type, page).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<RewardsTermsConditionsRetBean>(errorHandler) {
                    @Override
                    public void onNext(RewardsTermsConditionsRetBean rewardsTermsConditionsRetBean) {
                        if (rewardsTermsConditionsRetBean != null) {
                            mRootView.showTerms(rewardsTermsConditionsRetBean);
                        } else {
                            mRootView.showTerms(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * The response, or null, goes to showTermsResponse. Failures are passed to the error handler.
     */
    public void redeemCredits(int voucherId, int mode) {
        // This shares no state with loadRewardsTerms, so the two requests can run in any order or
        // at the same time.
        orderModel.getVoucherList(voucherId, mode).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null) {
                            mRootView.showTermsResponse(baseResponse);
                        } else {
                            mRootView.showTermsResponse(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
