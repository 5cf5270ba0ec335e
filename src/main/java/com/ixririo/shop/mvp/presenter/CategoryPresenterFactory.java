/*
 * Builds CategoryPresenter objects for Dagger by passing a HomeModel, HomeView and RxErrorHandler
 * straight into the presenter's constructor. The three providers are stored when the factory is
 * built and read only when get() runs. No fields are injected afterwards, so each presenter is
 * complete as soon as it is constructed.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.HomeModel;
import app.contract.HomeView;
import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CategoryPresenterFactory implements Factory<CategoryPresenter> {
    /**
     * Providers are stored rather than resolved, so building this factory creates no model, view
     * or handler.
     */
    private final Provider<HomeModel> homeModelProvider;

    private final Provider<HomeView> homeViewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public CategoryPresenterFactory(Provider<HomeModel> homeModelProvider,
                                    Provider<HomeView> homeViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.homeModelProvider = homeModelProvider;
        this.homeViewProvider = homeViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static CategoryPresenterFactory create(
        Provider<HomeModel> homeModelProvider, Provider<HomeView> homeViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new CategoryPresenterFactory(homeModelProvider, homeViewProvider, errorHandlerProvider);
    }

    /**
     * Static, so code that already holds the three dependencies can build a presenter without a
     * factory; the argument order is model, view, handler, as in the constructor.
     */
    public static CategoryPresenter newInstance(HomeModel homeModel, HomeView homeView, RxErrorHandler errorHandler) {
    	return new CategoryPresenter(homeModel, homeView, errorHandler);
    }

    @Override
    public CategoryPresenter get() {
        CategoryPresenter instance = newInstance(
            homeModelProvider.get(), homeViewProvider.get(), errorHandlerProvider.get());
        return instance;
    }
}
