package com.ixririo.shop.mvp.ui.activity.set;

import com.ixririo.shop.mvp.presenter.PromotionPresenter;

import app.di2.Navigator;

import app.inject.Provider2;

/**
 * Holds presenter and navigator providers for PromotionActivity. Navigator injection is done
 * through a static method.
 */
public final class PromotionMembersInjector {
    private final Provider2<PromotionPresenter> presenterProvider;
    private final Provider2<Navigator> navigatorProvider;

    public PromotionMembersInjector(Provider2<PromotionPresenter> presenterProvider, Provider2<Navigator> navigatorProvider) {
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * PromotionActivity.navigator has package access, so this injector must stay in the same
     * package.
     */
    public static void injectNavigator(PromotionActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
