/*
 * Binds TopupNewPresenter to the shared top-up screen: setupActivityComponent builds
 * DaggerTopupNewComponent with a PaymentModule made on this activity and injects it. The four load
 * hooks TopupScreen calls are passed to the presenter, and the three WalletView callbacks pass
 * what comes back to showAmounts, showBanner and showGrabBalance. Every view, field and payment
 * step lives in TopupScreen.
 */
package com.ixririo.shop.mvp.ui.activity.order;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.di.component.DaggerTopupNewComponent;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingBean;
import com.ixririo.shop.mvp.http.entity.order.GrabWalletBean;
import com.ixririo.shop.mvp.http.entity.order.TopupAmountBean;
import com.ixririo.shop.mvp.presenter.TopupNewPresenter;

import java.util.List;

import app.contract.WalletView;
import app.di.PaymentModule;

/**
 * The wallet top-up screen (TopupScreen) on TopupNewPresenter / WalletView: reached from the order,
 * the merchant payment and the account screens.
 */
public class TopupNewActivity extends TopupScreen<TopupNewPresenter> implements WalletView {

    /**
     * TopupScreen skips every presenter load while presenter is null, so nothing is fetched unless
     * this injection sets it.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTopupNewComponent
                .builder()
                .appComponent(appComponent)
                .topupNewModule(new PaymentModule(this))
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
     * The token goes to the presenter's grabWallet; the answer comes back through showGrabWallet.
     */
    @Override
    void loadGrabWallet(String grabToken) {
        presenter.grabWallet(grabToken);
    }

    @Override
    public void showTopupAmount(TopupAmountBean bean) {
        showAmounts(bean);
    }

    @Override
    public void showAdvertisements(List<AdvertisingBean> list) {
        showBanner(list);
    }

    @Override
    public void showGrabWallet(GrabWalletBean grabWalletBean) {
        showGrabBalance(grabWalletBean);
    }
}
