package com.ixririo.shop.app.base;

import com.jess.arms.mvp.IPresenter;

/**
 * What the screens' components call to hand a screen its presenter.
 */
public final class PresenterInjector {
    private PresenterInjector() {
    }

    public static <P extends IPresenter> void injectPresenter(BaseMvpActivity<P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
