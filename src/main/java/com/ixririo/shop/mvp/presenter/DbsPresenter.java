/*
 * Binds a RechargeView to an injected OrderModel and RxErrorHandler. It starts no requests and
 * adds nothing to what BasePresenter provides.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.RechargeView;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.model.OrderModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DbsPresenter extends BasePresenter<IModel, RechargeView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    OrderModel orderModel;

    @Inject
    public DbsPresenter(RechargeView view) {
        super(view);
    }
}
