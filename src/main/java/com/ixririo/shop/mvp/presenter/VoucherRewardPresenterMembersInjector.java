/*
 * Static setters that write an error handler and a voucher model into a VoucherRewardPresenter's
 * fields; VoucherRewardPresenterFactory.get calls both after construction, error handler first.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.VoucherModel;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VoucherRewardPresenterMembersInjector {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<VoucherModel> voucherModelProvider;

    public VoucherRewardPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,Provider<VoucherModel> voucherModelProvider) {
        this.errorHandlerProvider=errorHandlerProvider;
        this.voucherModelProvider=voucherModelProvider;
    }

    public static void injectErrorHandler(VoucherRewardPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler=errorHandler;
    }

    /**
     * A plain field write with nothing checked, so a null or a later value replaces the current
     * one.
     */
    public static void injectVoucherModel(VoucherRewardPresenter instance, VoucherModel voucherModel) {
        instance.voucherModel=voucherModel;
    }
}
