/*
 * Creates VoucherRewardPresenter instances. The view is passed to the constructor, then the error
 * handler and voucher model are set through VoucherRewardPresenterMembersInjector, so a presenter
 * from get() has all three in place.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.ResponseView;
import com.ixririo.shop.mvp.model.VoucherModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VoucherRewardPresenterFactory implements Factory<VoucherRewardPresenter> {
    private final Provider<ResponseView> voucherRewardViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<VoucherModel> voucherModelProvider;

    public VoucherRewardPresenterFactory(Provider<ResponseView> voucherRewardViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<VoucherModel> voucherModelProvider) {
        this.voucherRewardViewProvider=voucherRewardViewProvider;
        this.errorHandlerProvider=errorHandlerProvider;
        this.voucherModelProvider=voucherModelProvider;
    }

    /**
     * Leaves the error handler and voucher model unset; get() is the path that fills them.
     */
    public static VoucherRewardPresenter newInstance(ResponseView voucherRewardView) {
        return new VoucherRewardPresenter(voucherRewardView);
    }

    @Override
    public VoucherRewardPresenter get() {
        // Construction has to come first because the setters write to the fields of an existing
        // object; each call returns a new presenter.
        VoucherRewardPresenter voucherRewardPresenter=newInstance(voucherRewardViewProvider.get());
        VoucherRewardPresenterMembersInjector.injectErrorHandler(voucherRewardPresenter,errorHandlerProvider.get());
        VoucherRewardPresenterMembersInjector.injectVoucherModel(voucherRewardPresenter,voucherModelProvider.get());
        return voucherRewardPresenter;
    }
}
