/*
 * Supplies CityPresenter objects to Dagger, pairing a ProductModel2 model and a ToppingDetailView
 * view with an RxErrorHandler, all passed through the presenter's constructor. create and the
 * public constructor only store the providers. get() resolves all three and calls newInstance,
 * which just invokes the constructor. Nothing is set on the presenter after it is built.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.ProductModel2;
import app.contract.ToppingDetailView;
import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CityPresenterFactory implements Factory<CityPresenter> {
    private final Provider<ProductModel2> productModel2Provider;

    private final Provider<ToppingDetailView> toppingDetailViewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * Keeps the providers unresolved; no dependency is created until get() is called.
     */
    public CityPresenterFactory(Provider<ProductModel2> productModel2Provider, Provider<ToppingDetailView> toppingDetailViewProvider,
                                Provider<RxErrorHandler> errorHandlerProvider) {

        this.productModel2Provider = productModel2Provider;
        this.toppingDetailViewProvider = toppingDetailViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static CityPresenterFactory create(
       Provider<ProductModel2> productModel2Provider, Provider<ToppingDetailView> toppingDetailViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new CityPresenterFactory(productModel2Provider, toppingDetailViewProvider, errorHandlerProvider);
    }

    /**
     * Parameter order is model, view, handler, matching the CityPresenter constructor, so callers
     * must not swap the first two.
     */
    public static CityPresenter newInstance(ProductModel2 productModel2, ToppingDetailView toppingDetailView, RxErrorHandler errorHandler) {
    	return new CityPresenter(productModel2, toppingDetailView, errorHandler);
    }

    @Override
    public CityPresenter get() {
        // Each call resolves all three providers once and returns a new presenter.
        CityPresenter instance = newInstance(
            productModel2Provider.get(), toppingDetailViewProvider.get(), errorHandlerProvider.get());
        return instance;
    }
}
