/*
 * Loads electronic-sign templates and cells and records a sign action for an ElectronicSignView2,
 * each through OrderModel with schedulers bound to the view. In both loading methods the mode
 * argument picks which callback receives a successful reply. signElectronically hands back the
 * target view and sign object it was given, so the view can match each reply to the element it
 * came from. No state is kept between calls.
 */
package com.ixririo.shop.mvp.presenter;

import android.view.View;

import app.contract.ElectronicSignView2;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSign;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSignCellRetBean;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Electronic-sign presenter. A failed request goes to the error handler, and the view still
 * gets a callback.
 */
public class ElectronicSignPresenter extends BasePresenter<IModel, ElectronicSignView2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    OrderModel orderModel;

    @Inject
    public ElectronicSignPresenter(ElectronicSignView2 view) {
        super(view);
    }

    /**
     * @param mode 1 shows the template, any other value shows the cells
     */
    public void loadSignTemplate(int templateid, String code, int page, int mode) {
        // This uses getElectronicSignCells, while loadSignCellDetail uses
        // getElectronicSignCellList with the same four arguments.
        orderModel.getElectronicSignCells(templateid, code, page, mode).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ElectronicSignCellRetBean>(errorHandler) {
                    @Override
                    public void onNext(ElectronicSignCellRetBean cellRetBean) {
                        // A null reply goes to showSignCellStatus, whatever the mode.
                        if (cellRetBean != null) {
                            if (mode == 1) {
                                mRootView.showSignCellStatus(cellRetBean);
                            } else {
                                mRootView.showSignCell(cellRetBean);
                            }
                        } else {
                            mRootView.showSignCellStatus(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // This runs after super.onError, so errorHandler has dealt with the
                        // failure before the view gets null on the same status callback used for a
                        // null reply.
                        mRootView.showSignCellStatus(null);
                    }
                });
    }

    /**
     * @param mode 1 shows the cell detail, any other value shows the cells
     */
    public void loadSignCellDetail(int templateid, String code, int page, int mode) {
        orderModel.getElectronicSignCellList(templateid, code, page, mode).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ElectronicSignCellRetBean>(errorHandler) {
                    @Override
                    public void onNext(ElectronicSignCellRetBean cellRetBean) {
                        // Here too a null reply goes to showSignCellStatus(null), whatever the
                        // mode.
                        if (cellRetBean != null) {
                            if (mode == 1) {
                                mRootView.showSignCellDetail(cellRetBean);
                            } else {
                                mRootView.showSignCell(cellRetBean);
                            }
                        } else {
                            mRootView.showSignCellStatus(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Unlike the null-reply path, which uses showSignCellStatus, a failure
                        // here goes to showSignCellDetail(null). The view has to accept null in
                        // both callbacks.
                        mRootView.showSignCellDetail(null);
                    }
                });
    }

    public void signElectronically(int cellId, int sectionId, View targetView, ElectronicSign sign) {
        // Only cellId and sectionId are sent. targetView and sign are captured by the subscriber
        // and returned unchanged with a reply, a null reply or a failure.
        orderModel.getRewardsAmount(cellId, sectionId).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null) {
                            mRootView.onElectronicSign(baseResponse, targetView, sign);
                        } else {
                            mRootView.onElectronicSign(null, targetView, sign);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onElectronicSign(null, targetView, sign);
                    }
                });
    }
}
