/*
 * Assigns a ProductModel and an RxErrorHandler into a CreateProductPresenter's fields after it has
 * been constructed. The factory calls the static methods; the constructor only keeps two
 * providers, which those methods do not read.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.ProductModel;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreateProductPresenterInjector {
    private final Provider<ProductModel> productModelProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public CreateProductPresenterInjector(Provider<ProductModel> productModelProvider,
                                          Provider<RxErrorHandler> errorHandlerProvider) {

        this.productModelProvider = productModelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * This is a direct field write, so the presenter's productModel field must be visible within
     * this package.
     */
    public static void injectProductModel(CreateProductPresenter instance, ProductModel productModel) {
      instance.productModel = productModel;
    }

    public static void injectErrorHandler(CreateProductPresenter instance, RxErrorHandler errorHandler) {
      instance.errorHandler = errorHandler;
    }
}
