/*
 * Makes PromotionPresenter objects. get() constructs one with the value from the view provider,
 * then sets its user model and error handler through PromotionPresenterMembersInjector before
 * returning it. create wraps the three providers, and newInstance builds a presenter with only its
 * view.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.ResultView;
import com.ixririo.shop.mvp.model.UserModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PromotionPresenterFactory implements Factory<PromotionPresenter> {
    private final Provider<ResultView> promotionViewProvider;
    private final Provider<UserModel> userModelProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * Provider order here is view, user model, error handler, and create passes them in that same
     * order.
     */
    public PromotionPresenterFactory(Provider<ResultView> promotionViewProvider, Provider<UserModel> userModelProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.promotionViewProvider=promotionViewProvider;
        this.userModelProvider=userModelProvider;
        this.errorHandlerProvider=errorHandlerProvider;
    }

    public static PromotionPresenterFactory create(Provider<ResultView> promotionViewProvider,Provider<UserModel> userModelProvider,Provider<RxErrorHandler> errorHandlerProvider) {
        return new PromotionPresenterFactory(promotionViewProvider, userModelProvider,errorHandlerProvider);
    }

    public static PromotionPresenter newInstance(ResultView promotionView) {
        return new PromotionPresenter(promotionView);
    }

    @Override
    public PromotionPresenter get() {
        // The user model is injected before the error handler, and both are set before the
        // presenter leaves this method; each call makes a new presenter.
        PromotionPresenter promotionPresenter=newInstance(promotionViewProvider.get());
        PromotionPresenterMembersInjector.injectUserModel(promotionPresenter,userModelProvider.get());
        PromotionPresenterMembersInjector.injectErrorHandler(promotionPresenter,errorHandlerProvider.get());
        return promotionPresenter;
    }
}
