/*
 * Builds ProductDetailsModifyPresenter instances by passing a ToppingListModel, a
 * ProductSelectionView and an RxErrorHandler straight to its constructor. Unlike the factories
 * here that construct first and inject fields after, this one sets nothing on the presenter once
 * it exists. create wraps the providers, newInstance takes resolved values, and get() joins the
 * two by resolving each provider and calling newInstance.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.ProductSelectionView;
import app.contract.ToppingListModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProductDetailsModifyPresenterFactory implements Factory<ProductDetailsModifyPresenter> {
    private final Provider<ToppingListModel> productDetailsModifyModelProvider;
    private final Provider<ProductSelectionView> productDetailsModifyViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider2;

    /**
     * Argument order is model, view, error handler, and the same order is kept through newInstance
     * and into the presenter constructor.
     */
    public ProductDetailsModifyPresenterFactory(Provider<ToppingListModel> productDetailsModifyModelProvider,Provider<ProductSelectionView> productDetailsModifyViewProvider,Provider<RxErrorHandler> errorHandlerProvider2) {
        this.productDetailsModifyModelProvider=productDetailsModifyModelProvider;
        this.productDetailsModifyViewProvider=productDetailsModifyViewProvider;
        this.errorHandlerProvider2=errorHandlerProvider2;
    }

    public static ProductDetailsModifyPresenterFactory create(Provider<ToppingListModel> productDetailsModifyModelProvider,Provider<ProductSelectionView> productDetailsModifyViewProvider,Provider<RxErrorHandler> errorHandlerProvider2) {
        return new ProductDetailsModifyPresenterFactory(productDetailsModifyModelProvider, productDetailsModifyViewProvider,errorHandlerProvider2);
    }

    public static ProductDetailsModifyPresenter newInstance(ToppingListModel productDetailsModifyModel, ProductSelectionView productDetailsModifyView,RxErrorHandler errorHandlerProvider2) {
        return new ProductDetailsModifyPresenter(productDetailsModifyModel, productDetailsModifyView,errorHandlerProvider2);
    }

    @Override
    public ProductDetailsModifyPresenter get() {
        // Java evaluates arguments left to right, so the model provider is asked first, then the
        // view provider, then the error handler provider; each call builds a new presenter.
        return newInstance(productDetailsModifyModelProvider.get(), productDetailsModifyViewProvider.get(),errorHandlerProvider2.get());
    }
}
