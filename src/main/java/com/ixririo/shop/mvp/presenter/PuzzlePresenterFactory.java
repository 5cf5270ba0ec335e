package com.ixririo.shop.mvp.presenter;

import app.contract.PuzzleView;
import com.ixririo.shop.mvp.model.VoucherModel;

import dagger.internal.Factory;
import inject.Provider2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * PuzzlePresenter gets only its view through the constructor. The error handler and voucher model
 * are injected as fields after it exists.
 */
public final class PuzzlePresenterFactory implements Factory<PuzzlePresenter> {
    private final Provider2<PuzzleView> puzzleViewProvider;
    private final Provider2<RxErrorHandler> errorHandlerProvider;
    private final Provider2<VoucherModel> voucherModelProvider;

    public PuzzlePresenterFactory(Provider2<PuzzleView> puzzleViewProvider, Provider2<RxErrorHandler> errorHandlerProvider, Provider2<VoucherModel> voucherModelProvider) {
         this.puzzleViewProvider=puzzleViewProvider;
         this.errorHandlerProvider=errorHandlerProvider;
         this.voucherModelProvider=voucherModelProvider;
    }

    public static PuzzlePresenter newInstance(PuzzleView puzzleView) {
        return new PuzzlePresenter(puzzleView);
    }

    @Override
    public PuzzlePresenter get() {
        // Every call builds a new presenter and queries each provider again. Both fields are set
        // before it is returned.
        PuzzlePresenter puzzlePresenter=newInstance(puzzleViewProvider.get());
        PuzzlePresenterMembersInjector.injectErrorHandler(puzzlePresenter,errorHandlerProvider.get());
        PuzzlePresenterMembersInjector.injectVoucherModel(puzzlePresenter,voucherModelProvider.get());
        return puzzlePresenter;
    }
}
