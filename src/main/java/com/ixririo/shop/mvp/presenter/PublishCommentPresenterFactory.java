/*
 * Supplies PublishCommentPresenter instances wired with four dependencies. The view goes in
 * through the constructor, then the error handler, product model and moment model are set through
 * PublishCommentPresenterMembersInjector. create builds a factory from the four providers, and
 * get() combines construction with the three injections.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.TagListView;
import com.ixririo.shop.mvp.model.MomentModel;
import com.ixririo.shop.mvp.model.ProductModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PublishCommentPresenterFactory implements Factory<PublishCommentPresenter> {
    private final Provider<TagListView> publishCommentViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<ProductModel> productModelProvider;
    private final Provider<MomentModel> momentModelProvider;

    /**
     * Provider order is view, error handler, product model, moment model, and create passes them
     * on in the same order.
     */
    public PublishCommentPresenterFactory(Provider<TagListView> publishCommentViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<ProductModel> productModelProvider, Provider<MomentModel> momentModelProvider) {
        this.publishCommentViewProvider=publishCommentViewProvider;
         this.errorHandlerProvider=errorHandlerProvider;
         this.productModelProvider=productModelProvider;
         this.momentModelProvider=momentModelProvider;
    }

    public static PublishCommentPresenterFactory create(Provider<TagListView> publishCommentViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<ProductModel> productModelProvider, Provider<MomentModel> momentModelProvider) {
        return new PublishCommentPresenterFactory(publishCommentViewProvider, errorHandlerProvider, productModelProvider,momentModelProvider);
    }

    public static PublishCommentPresenter newInstance(TagListView publishCommentView) {
        return new PublishCommentPresenter(publishCommentView);
    }

    @Override
    public PublishCommentPresenter get() {
        // Each call builds a new presenter and asks each provider for one value. The three fields
        // are injected in the order error handler, product model, moment model, and all three are
        // set before the presenter is returned.
        PublishCommentPresenter publishCommentPresenter=newInstance(publishCommentViewProvider.get());
        PublishCommentPresenterMembersInjector.injectErrorHandler(publishCommentPresenter,errorHandlerProvider.get());
        PublishCommentPresenterMembersInjector.injectProductModel(publishCommentPresenter,productModelProvider.get());
        PublishCommentPresenterMembersInjector.injectMomentModel(publishCommentPresenter,momentModelProvider.get());
        return publishCommentPresenter;
    }
}
