package com.ixririo.shop.mvp.ui.activity.set;

import com.ixririo.shop.mvp.presenter.MemberSetPresenter;

import app.di2.Navigator;

import app.inject.Provider2;

/**
 * Holds presenter and navigator providers for MemberSetActivity. Navigator injection is done
 * through a static method.
 */
public final class MemberSetMembersInjector {
    private final Provider2<MemberSetPresenter> presenterProvider;
    private final Provider2<Navigator> navigatorProvider;

    public MemberSetMembersInjector(Provider2<MemberSetPresenter> presenterProvider, Provider2<Navigator> navigatorProvider) {
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Writes the navigator straight into router, null included. This works only while router is
     * reachable from this package.
     */
    public static void injectNavigator(MemberSetActivity instance, Navigator navigator) {
        instance.router = navigator;
    }
}
