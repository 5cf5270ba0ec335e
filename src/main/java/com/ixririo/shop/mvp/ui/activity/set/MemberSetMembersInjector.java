package com.ixririo.shop.mvp.ui.activity.set;

import com.ixririo.shop.mvp.presenter.MemberSetPresenter;

import app.di2.Navigator;

import javax.inject.Provider;

/**
 * Holds presenter and navigator providers for MemberSetActivity. Navigator injection is done
 * through a static method.
 */
public final class MemberSetMembersInjector {
    private final Provider<MemberSetPresenter> presenterProvider;
    private final Provider<Navigator> navigatorProvider;

    public MemberSetMembersInjector(Provider<MemberSetPresenter> presenterProvider, Provider<Navigator> navigatorProvider) {
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Writes the navigator straight into mNavigator, null included. This works only while
     * mNavigator is reachable from this package.
     */
    public static void injectNavigator(MemberSetActivity instance, Navigator navigator) {
        instance.mNavigator = navigator;
    }
}
