/*
 * Fetches the puzzle list for a puzzle group from VoucherModel and shows it on PuzzleView. The
 * voucherModel and errorHandler fields are not set by the constructor and must be assigned before
 * loadPuzzle runs.
 */
package com.ixririo.shop.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.voucher.PuzzleList;
import com.ixririo.shop.mvp.model.VoucherModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import app.contract.PuzzleView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PuzzlePresenter extends BasePresenter<IModel, PuzzleView> {

    VoucherModel voucherModel;
    RxErrorHandler errorHandler;

    public PuzzlePresenter(PuzzleView rootView) {
        super(rootView);
    }

    public void loadPuzzle(int puzzle_group_id){
        voucherModel.getPuzzleList(puzzle_group_id)
                .compose(RxUtils.<PuzzleList>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<PuzzleList>(errorHandler) {
                    @Override
                    public void onNext(PuzzleList puzzleList) {
                        // A null list is dropped without a callback, and failures go to the
                        // RxErrorHandler. The view is therefore called only when data arrived.
                        if(puzzleList != null){
                            mRootView.showPuzzles(puzzleList);
                        }
                    }
                });
    }
}
