/*
 * Holds providers for the app-settings screen's presenter and navigator. Its static helper writes
 * a navigator, null included, straight into the activity's package-visible router field.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import com.ixririo.shop.mvp.presenter.AppSetPresenter;

import app.di2.Navigator;

import javax.inject.Provider;

public final class AppSetMembersInjector {
    private final Provider<AppSetPresenter> presenterProvider;
    private final Provider<Navigator> navigatorProvider;

    public AppSetMembersInjector(Provider<AppSetPresenter> presenterProvider, Provider<Navigator> navigatorProvider) {
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Static, so it can be called without building an injector instance.
     */
    public static void injectNavigator(AppSetActivity instance, Navigator navigator) {
        instance.router = navigator;
    }
}
