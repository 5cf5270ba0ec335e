package com.ixririo.shop.mvp.presenter;

import contract.FindView;
import app.contract.MomentContract;

import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Unlike the other presenters, this one takes its model and error handler through the constructor
 * instead of by field injection.
 */
public class FindPresenter extends BasePresenter<MomentContract, FindView> {
    private RxErrorHandler errorHandler;

    @Inject
    public FindPresenter(MomentContract model, FindView rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.errorHandler = errorHandler;
    }

}
