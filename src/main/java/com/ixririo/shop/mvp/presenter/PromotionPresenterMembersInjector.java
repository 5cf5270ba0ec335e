/*
 * Static setters that write a user model and an error handler into a PromotionPresenter's fields;
 * PromotionPresenterFactory.get calls them right after construction.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.UserModel;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PromotionPresenterMembersInjector {
    private final Provider<UserModel> userModelProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public PromotionPresenterMembersInjector(Provider<UserModel> userModelProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.userModelProvider=userModelProvider;
        this.errorHandlerProvider=errorHandlerProvider;
    }

    public static void injectErrorHandler(PromotionPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler=errorHandler;
    }

    /**
     * A plain assignment with nothing checked, so a null or a later value replaces what was
     * stored.
     */
    public static void injectUserModel(PromotionPresenter instance, UserModel userModel) {
        instance.userModel=userModel;
    }
}
