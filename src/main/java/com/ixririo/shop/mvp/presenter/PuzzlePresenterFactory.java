/*
 * Produces PuzzlePresenter objects. get() builds one around the view from the view provider, then
 * sets its error handler and voucher model through the static setters of
 * PuzzlePresenter_MembersInjector before returning it.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.PuzzleView;
import com.ixririo.shop.mvp.model.VoucherModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PuzzlePresenterFactory implements Factory<PuzzlePresenter> {
    private final Provider<PuzzleView> puzzleViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<VoucherModel> voucherModelProvider;

    public PuzzlePresenterFactory(Provider<PuzzleView> puzzleViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<VoucherModel> voucherModelProvider) {
         this.puzzleViewProvider=puzzleViewProvider;
         this.errorHandlerProvider=errorHandlerProvider;
         this.voucherModelProvider=voucherModelProvider;
    }

    /**
     * Supplies only the view; this method sets neither the error handler nor the voucher model.
     */
    public static PuzzlePresenter newInstance(PuzzleView puzzleView) {
        return new PuzzlePresenter(puzzleView);
    }

    @Override
    public PuzzlePresenter get() {
        // A new presenter is built on every call, and each provider is asked for one value.
        PuzzlePresenter puzzlePresenter=newInstance(puzzleViewProvider.get());
        PuzzlePresenter_MembersInjector.injectErrorHandler(puzzlePresenter,errorHandlerProvider.get());
        PuzzlePresenter_MembersInjector.injectVoucherModel(puzzlePresenter,voucherModelProvider.get());
        return puzzlePresenter;
    }
}
