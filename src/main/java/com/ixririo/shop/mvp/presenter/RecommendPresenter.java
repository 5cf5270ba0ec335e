/*
 * Connects a RechargeModel to a RecommendView through BasePresenter and makes no requests of its
 * own.
 */
package com.ixririo.shop.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;

import app.contract.RechargeModel;
import app.contract.RecommendView;

public class RecommendPresenter extends BasePresenter<RechargeModel, RecommendView> {
    public RecommendPresenter(RechargeModel rechargeModel, RecommendView recommendView) {
        super(rechargeModel, recommendView);
    }

}
