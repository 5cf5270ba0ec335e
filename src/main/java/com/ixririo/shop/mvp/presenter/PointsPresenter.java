/*
 * Queries points through the injected OrderModel and shows them on a PointsView. resultType 1
 * sends the reply to showPointsSummary and any other value sends it to showPointsDetail.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.PointsView;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.order.PointsRetBean;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PointsPresenter extends BasePresenter<IModel, PointsView> {

    @Inject
    OrderModel orderModel;
    @Inject
    RxErrorHandler errorHandler;

    public PointsPresenter(PointsView rootView) {
        super(rootView);
    }

    /**
     * A null body and a failed request both call showPointsDetail(null), so even a summary request
     * (resultType 1) reports missing data through the detail method. The onError override skips
     * super.onError.
     */
    public void queryPoints(int order, String outletId, int page,int resultType) {
        orderModel.getPoints(order,outletId,page,resultType).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<PointsRetBean>(errorHandler) {
            @Override
            public void onNext(PointsRetBean response) {
                if (response != null) {
                    if(resultType == 1)
                        mRootView.showPointsSummary(response);
                    else
                        mRootView.showPointsDetail(response);
                } else mRootView.showPointsDetail(null);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.showPointsDetail(null);
            }
        });
    }
}
