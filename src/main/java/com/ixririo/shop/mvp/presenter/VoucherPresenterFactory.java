/*
 * Supplies VoucherPresenter objects. The MemberOrderView goes to the constructor, and then
 * PanelInclude writes the error handler and VoucherModel into the presenter's fields. The public
 * constructor only stores the providers, and get() resolves them.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.MemberOrderView;
import com.ixririo.shop.mvp.model.VoucherModel;
import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VoucherPresenterFactory implements Factory<VoucherPresenter> {
    private final Provider<MemberOrderView> memberOrderViewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<VoucherModel> voucherModelProvider;

    public VoucherPresenterFactory(Provider<MemberOrderView> memberOrderViewProvider,
                                   Provider<RxErrorHandler> errorHandlerProvider, Provider<VoucherModel> voucherModelProvider) {
        this.memberOrderViewProvider = memberOrderViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.voucherModelProvider = voucherModelProvider;
    }

    /**
     * Builds with the view alone; the handler and voucher model stay unset until PanelInclude
     * runs.
     */
    public static VoucherPresenter newInstance(MemberOrderView memberOrderView) {
    	return new VoucherPresenter(memberOrderView);
    }

    @Override
    public VoucherPresenter get() {
        VoucherPresenter instance = newInstance(
            memberOrderViewProvider.get());
        // Injection comes after construction, so these values are not available inside the
        // VoucherPresenter constructor.
        PanelInclude.injectErrorHandler(instance, errorHandlerProvider.get());
        PanelInclude.injectVoucherModel(instance, voucherModelProvider.get());
        return instance;
    }
}
