/*
 * Holds a MomentContract model and a CreditsRedeemView through BasePresenter and keeps the
 * RxErrorHandler it is given. Its dependencies arrive through the constructor, so they are set as
 * soon as it is built.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.CreditsRedeemView;
import app.contract.MomentContract;

import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class FindPresenter extends BasePresenter<MomentContract, CreditsRedeemView> {
    private RxErrorHandler errorHandler;

    @Inject
    public FindPresenter(MomentContract model, CreditsRedeemView rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.errorHandler = errorHandler;
    }

}
