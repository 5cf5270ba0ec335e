/*
 * Writes an RxErrorHandler, a UserModel and a ProductModel into the fields of a
 * UserDetailsPresenter that has already been constructed. UserDetailsPresenterFactory calls all
 * three static methods after construction. Each is a single assignment, and none reads the
 * providers kept by this class's constructor.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.ProductModel;
import com.ixririo.shop.mvp.model.UserModel;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserDetailsPresenterInjector {
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<UserModel> userModelProvider;
    private final Provider<ProductModel> productModelProvider;

    /**
     * Stores three providers in handler, user model, product model order.
     */
    public UserDetailsPresenterInjector(Provider<RxErrorHandler> errorHandlerProvider,
                                        Provider<UserModel> userModelProvider, Provider<ProductModel> productModelProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.userModelProvider = userModelProvider;
        this.productModelProvider = productModelProvider;
    }

    /**
     * A second call replaces the earlier product model.
     */
    public static void injectProductModel(UserDetailsPresenter instance, ProductModel productModel) {
      instance.productModel = productModel;
    }

    public static void injectErrorHandler(UserDetailsPresenter instance, RxErrorHandler errorHandler) {
      instance.errorHandler = errorHandler;
    }

    public static void injectUserModel(UserDetailsPresenter instance, UserModel userModel) {
        instance.userModel = userModel;
    }
}
