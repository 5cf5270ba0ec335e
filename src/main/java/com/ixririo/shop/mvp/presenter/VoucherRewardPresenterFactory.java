package com.ixririo.shop.mvp.presenter;

import app.contract.ResponseView;
import com.ixririo.shop.mvp.model.VoucherModel;

import dagger.internal.Factory;
import inject.Provider2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Only the view goes through the constructor. The error handler and voucher model are set as
 * fields after construction, so the presenter's constructor sees both as null.
 */
public final class VoucherRewardPresenterFactory implements Factory<VoucherRewardPresenter> {
    private final Provider2<ResponseView> voucherRewardViewProvider;
    private final Provider2<RxErrorHandler> errorHandlerProvider;
    private final Provider2<VoucherModel> voucherModelProvider;

    public VoucherRewardPresenterFactory(Provider2<ResponseView> voucherRewardViewProvider, Provider2<RxErrorHandler> errorHandlerProvider, Provider2<VoucherModel> voucherModelProvider) {
        this.voucherRewardViewProvider=voucherRewardViewProvider;
        this.errorHandlerProvider=errorHandlerProvider;
        this.voucherModelProvider=voucherModelProvider;
    }

    public static VoucherRewardPresenter newInstance(ResponseView voucherRewardView) {
        return new VoucherRewardPresenter(voucherRewardView);
    }

    @Override
    public VoucherRewardPresenter get() {
        // Each get() builds a new presenter and queries every provider again. Both fields are
        // filled in before it is returned.
        VoucherRewardPresenter voucherRewardPresenter=newInstance(voucherRewardViewProvider.get());
        VoucherRewardPresenterMembersInjector.injectErrorHandler(voucherRewardPresenter,errorHandlerProvider.get());
        VoucherRewardPresenterMembersInjector.injectVoucherModel(voucherRewardPresenter,voucherModelProvider.get());
        return voucherRewardPresenter;
    }
}
