/*
 * Passes a RecordView to BasePresenter and holds package-visible errorHandler and orderModel
 * fields that the constructor leaves unset; it defines no requests of its own.
 */
package com.ixririo.shop.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.model.OrderModel;

import app.contract.RecordView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WirecardPresenter extends BasePresenter<IModel, RecordView> {
    RxErrorHandler errorHandler;

    OrderModel orderModel;


    public WirecardPresenter(RecordView rootView) {
        super(rootView);
    }

}
