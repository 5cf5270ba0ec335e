package com.ixririo.shop.mvp.ui.activity.set;

import com.ixririo.shop.mvp.presenter.AppSetPresenter;

import app.di2.Navigator;

import app.inject.Provider2;

/**
 * Holds presenter and navigator providers for AppSetActivity. Navigator injection is done through
 * a static method.
 */
public final class AppSetMembersInjector {
    private final Provider2<AppSetPresenter> presenterProvider;
    private final Provider2<Navigator> navigatorProvider;

    public AppSetMembersInjector(Provider2<AppSetPresenter> presenterProvider, Provider2<Navigator> navigatorProvider) {
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Writes the navigator straight into router, null included. This works only while router is
     * reachable from this package.
     */
    public static void injectNavigator(AppSetActivity instance, Navigator navigator) {
        instance.router = navigator;
    }
}
