/*
 * Keeps providers for the promotion screen's presenter and navigator. Its static helper copies a
 * navigator into PromotionActivity.navigator, which works only because that field is
 * package-private in this package.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import com.ixririo.shop.mvp.presenter.PromotionPresenter;

import app.di2.Navigator;

import javax.inject.Provider;

public final class PromotionMembersInjector {
    private final Provider<PromotionPresenter> presenterProvider;
    private final Provider<Navigator> navigatorProvider;

    public PromotionMembersInjector(Provider<PromotionPresenter> presenterProvider, Provider<Navigator> navigatorProvider) {
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Null is written as given.
     */
    public static void injectNavigator(PromotionActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
