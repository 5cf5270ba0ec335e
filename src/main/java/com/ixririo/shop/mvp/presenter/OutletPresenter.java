/*
 * Loads the outlet list for an id through the OutletListModel passed in and shows it on the
 * OutletListView. Unlike the order presenters, the model and the error handler arrive through the
 * constructor, and requests go through mModel from BasePresenter. A null body shows a null list
 * plus the message Outlet is null, while a failed request shows a null list alone.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.OutletListModel;
import app.contract.OutletListView;

import com.jess.arms.mvp.BasePresenter;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;
import com.ixririo.shop.mvp.http.entity.outlet.OutletListBean;
import com.ixririo.shop.mvp.utils.RxUtils;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OutletPresenter extends BasePresenter<OutletListModel, OutletListView> {
    /**
     * Set once in the constructor and given to each subscriber.
     */
    RxErrorHandler errorHandler;

    public OutletPresenter(OutletListModel m, OutletListView rootView, RxErrorHandler errorHandler) {
        super(m, rootView);
        this.errorHandler = errorHandler;
    }


    public void loadOutlets(final String outletId) {
        mModel.loadOutletList(outletId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<OutletListBean>(errorHandler) {
            @Override
            public void onNext(OutletListBean outletListBean) {
                if (outletListBean != null) {
                    List<Outlet> mOutletList;
                    mOutletList = outletListBean.getResults();
                    mRootView.showOutlets(mOutletList);
                } else {
                    mRootView.showOutlets(null);
                    mRootView.showMessage("Outlet is null");
                }
            }

            // Skips super.onError, so failures reach the view as a null list and not the error
            // handler.
            @Override
            public void onError(Throwable e) {
                mRootView.showOutlets(null);
            }
        });
    }
}
