/*
 * Static setters that place a moment model, a product model and an error handler into a
 * PublishCommentPresenter's fields. PublishCommentPresenterFactory.get calls all three after
 * constructing the presenter, in the order error handler, product model, moment model.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.MomentModel;
import com.ixririo.shop.mvp.model.ProductModel;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PublishCommentPresenterMembersInjector {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<ProductModel> productModelProvider;

    private final Provider<MomentModel> momentModelProvider;

    public PublishCommentPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<ProductModel> productModelProvider, Provider<MomentModel> momentModelProvider) {
        this.errorHandlerProvider=errorHandlerProvider;
        this.productModelProvider=productModelProvider;
        this.momentModelProvider=momentModelProvider;
    }
    /**
     * Each setter is a plain field write, so a null argument or a repeated call replaces the
     * stored value.
     */
    public static void injectMomentModel(PublishCommentPresenter instance, MomentModel momentModel) {
        instance.momentModel=momentModel;
    }

    public static void injectProductModel(PublishCommentPresenter instance, ProductModel productModel) {
        instance.productModel=productModel;
    }

    public static void injectErrorHandler(PublishCommentPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler=errorHandler;
    }
}
