/*
 * Supplies UserDetailsPresenter objects. The UserView goes into the constructor, and then
 * UserDetailsPresenterInjector sets three fields on the new presenter: the error handler, a
 * UserModel and a ProductModel. create and the constructor keep all four providers unresolved, so
 * nothing is built until get() runs. Each get() returns a new presenter whose fields are set only
 * after its constructor has returned.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.UserView;
import com.ixririo.shop.mvp.model.ProductModel;
import com.ixririo.shop.mvp.model.UserModel;
import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserDetailsPresenterFactory implements Factory<UserDetailsPresenter> {
    private final Provider<UserView> userViewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<UserModel> userModelProvider;

    private final Provider<ProductModel> productModelProvider;

    public UserDetailsPresenterFactory(Provider<UserView> userViewProvider,
                                       Provider<RxErrorHandler> errorHandlerProvider, Provider<UserModel> userModelProvider, Provider<ProductModel> productModelProvider) {
        this.userViewProvider = userViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.userModelProvider = userModelProvider;
        this.productModelProvider = productModelProvider;
    }

    /**
     * Parameter order is view, handler, user model, product model, unlike the injector's
     * constructor, which takes no view.
     */
    public static UserDetailsPresenterFactory create(
        Provider<UserView> userViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<UserModel> userModelProvider, Provider<ProductModel> productModelProvider) {
        return new UserDetailsPresenterFactory(userViewProvider, errorHandlerProvider, userModelProvider, productModelProvider);
    }

    /**
     * Builds with the view alone; the three injected fields stay unset.
     */
    public static UserDetailsPresenter newInstance(UserView userView) {
    	return new UserDetailsPresenter(userView);
    }

    @Override
    public UserDetailsPresenter get() {
        UserDetailsPresenter instance = newInstance(
            userViewProvider.get());
        // Sets the handler, the user model and then the product model, all before the instance is
        // returned.
        UserDetailsPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        UserDetailsPresenterInjector.injectUserModel(instance, userModelProvider.get());
        UserDetailsPresenterInjector.injectProductModel(instance, productModelProvider.get());
        return instance;
    }
}
