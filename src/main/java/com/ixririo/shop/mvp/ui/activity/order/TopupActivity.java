/*
 * Binds TopupPresenter to the shared top-up screen: setupActivityComponent builds TopupComponent2
 * with an OrderModule2 made on this activity and injects it, after which each load hook
 * TopupScreen calls goes to the presenter and each TopupView callback goes back into TopupScreen's
 * display methods. TopupScreen holds all the views, state and payment flow, so this class only
 * joins the two.
 */
package com.ixririo.shop.mvp.ui.activity.order;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.di.component.TopupComponent2;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingBean;
import com.ixririo.shop.mvp.http.entity.order.GrabWalletBean;
import com.ixririo.shop.mvp.http.entity.order.TopupAmountBean;
import com.ixririo.shop.mvp.presenter.TopupPresenter;

import java.util.List;

import app.contract.TopupView;
import app.di.OrderModule2;

/**
 * The earlier wallet top-up screen, on TopupPresenter / TopupView, with the same jobs and layout
 * as TopupNewActivity (both are TopupScreen). Nothing in the app starts it.
 */
public class TopupActivity extends TopupScreen<TopupPresenter> implements TopupView {

    /**
     * TopupScreen runs no load while presenter is null, so this injection is what lets the banner,
     * cash back, wallet and GrabPay loads start.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        TopupComponent2
                .builder()
                .appComponent(appComponent)
                .module(new OrderModule2(this))
                .build()
                .inject(this);
    }

    @Override
    void loadAdvertising(int pageSize) {
        presenter.loadAdvertising(pageSize);
    }

    @Override
    void loadTopupAmount(int memberId) {
        presenter.loadTopupAmount(memberId);
    }

    @Override
    void loadWallet(long memberId) {
        presenter.loadWallet(memberId);
    }

    /**
     * The hook's name differs from the presenter's: the GrabPay token is passed to grabWallet,
     * which answers through onGrabWallet.
     */
    @Override
    void loadGrabWallet(String grabToken) {
        presenter.grabWallet(grabToken);
    }

    @Override
    public void onTopupAmount(TopupAmountBean topupAmountBean) {
        showAmounts(topupAmountBean);
    }

    @Override
    public void showAdvertising(List<AdvertisingBean> list) {
        showBanner(list);
    }

    @Override
    public void onGrabWallet(GrabWalletBean grabWalletBean) {
        showGrabBalance(grabWalletBean);
    }
}
