/*
 * Creates ProductDetailsPresenter instances by handing a ProductListModel, a ProductView and an
 * RxErrorHandler to the presenter's constructor. The presenter is complete as soon as it is built,
 * and no field is set afterwards. create stores the three providers, newInstance works on resolved
 * values, and get() resolves the providers and calls newInstance.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.ProductListModel;
import app.contract.ProductView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProductDetailsPresenterFactory implements Factory<ProductDetailsPresenter> {
    private final Provider<ProductListModel> productDetailsModelProvider;
    private final Provider<ProductView> productDetailsViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider2;

    public ProductDetailsPresenterFactory(Provider<ProductListModel> productDetailsModelProvider,Provider<ProductView> productDetailsViewProvider,Provider<RxErrorHandler> errorHandlerProvider2) {
        this.productDetailsModelProvider=productDetailsModelProvider;
        this.productDetailsViewProvider=productDetailsViewProvider;
        this.errorHandlerProvider2=errorHandlerProvider2;
    }

    public static ProductDetailsPresenterFactory create(Provider<ProductListModel> productDetailsModelProvider,Provider<ProductView> productDetailsViewProvider,Provider<RxErrorHandler> errorHandlerProvider2) {
        return new ProductDetailsPresenterFactory(productDetailsModelProvider, productDetailsViewProvider,errorHandlerProvider2);
    }

    /**
     * Takes values that are already resolved, so it can build a presenter without any provider.
     */
    public static ProductDetailsPresenter newInstance(ProductListModel productDetailsModel, ProductView productDetailsView,RxErrorHandler errorHandlerProvider2) {
        return new ProductDetailsPresenter(productDetailsModel, productDetailsView,errorHandlerProvider2);
    }

    @Override
    public ProductDetailsPresenter get() {
        // The model provider is asked first, then the view provider, then the error handler
        // provider, because Java evaluates arguments left to right; each call builds a new
        // presenter.
        return newInstance(productDetailsModelProvider.get(), productDetailsViewProvider.get(),errorHandlerProvider2.get());
    }
}
