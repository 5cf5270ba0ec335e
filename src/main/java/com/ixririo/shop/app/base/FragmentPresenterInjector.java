package com.ixririo.shop.app.base;

import com.jess.arms.mvp.IPresenter;

/**
 * What the tabs' components call to hand a tab its presenter.
 */
public final class FragmentPresenterInjector {
    private FragmentPresenterInjector() {
    }

    public static <P extends IPresenter> void injectPresenter(BaseFragment<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
