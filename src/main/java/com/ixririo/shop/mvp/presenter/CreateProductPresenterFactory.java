/*
 * Supplies CreateProductPresenter objects. The TagView is passed to the constructor, and then
 * get() hands a ProductModel and an RxErrorHandler to CreateProductPresenterInjector, which stores
 * them in the presenter's fields. Unlike the order factories, this one injects the model before
 * the handler. The providers stay unresolved until get() runs, and each call yields a new
 * presenter.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.TagView;
import com.ixririo.shop.mvp.model.ProductModel;
import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreateProductPresenterFactory implements Factory<CreateProductPresenter> {
    private final Provider<TagView> tagViewProvider;

    private final Provider<ProductModel> productModelProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public CreateProductPresenterFactory(Provider<TagView> tagViewProvider,
                                         Provider<ProductModel> productModelProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.tagViewProvider = tagViewProvider;
        this.productModelProvider = productModelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static CreateProductPresenterFactory create(
        Provider<TagView> tagViewProvider, Provider<ProductModel> productModelProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new CreateProductPresenterFactory(tagViewProvider, productModelProvider, errorHandlerProvider);
    }

    /**
     * Builds with the view alone; productModel and errorHandler stay unset until the injector
     * methods run.
     */
    public static CreateProductPresenter newInstance(TagView tagView) {
    	return new CreateProductPresenter(tagView);
    }

    @Override
    public CreateProductPresenter get() {
        CreateProductPresenter instance = newInstance(
            tagViewProvider.get());
        // Injection follows construction, so these fields are not yet set while the
        // CreateProductPresenter constructor runs.
        CreateProductPresenterInjector.injectProductModel(instance, productModelProvider.get());
        CreateProductPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
