/*
 * Binds a ShopModel to a CartView and keeps the injected RxErrorHandler for later subscriptions.
 * It defines no requests of its own, so all its behaviour comes from BasePresenter.
 */
package com.ixririo.shop.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;

import app.contract.ShopModel;
import app.contract.CartView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AddressPresenter extends BasePresenter<ShopModel, CartView> {
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public AddressPresenter(ShopModel model, CartView rootView, RxErrorHandler handler) {
        super(model, rootView);
        this.errorHandler = handler;
    }

}
