/*
 * Pairs a ProductModel2 with a ToppingDetailView and stores the injected RxErrorHandler. It
 * defines no requests, so its behaviour is whatever BasePresenter supplies.
 */
package com.ixririo.shop.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;

import app.contract.ProductModel2;
import app.contract.ToppingDetailView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public class CityPresenter extends BasePresenter<ProductModel2, ToppingDetailView> {
    private RxErrorHandler errorHandler;

    @Inject
    public CityPresenter(ProductModel2 model, ToppingDetailView rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.errorHandler = errorHandler;
    }

}
