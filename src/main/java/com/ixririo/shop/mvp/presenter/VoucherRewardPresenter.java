/*
 * Submits a voucher code and type to VoucherModel.applyVoucher and passes the raw BaseResponse to
 * a ResponseView, or shows an error message when the response is null.
 */
package com.ixririo.shop.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.model.VoucherModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import app.contract.ResponseView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class VoucherRewardPresenter extends BasePresenter<IModel, ResponseView> {
    RxErrorHandler errorHandler;

    VoucherModel voucherModel;

    public VoucherRewardPresenter(ResponseView rootView) {
        super(rootView);
    }

    /**
     * The whole response goes to showResponse without checking its success fields, so the view
     * decides what counts as a granted reward; request errors go to the inherited onError.
     */
    public void claimReward(String code,int TYPE){
        voucherModel
                .applyVoucher(code,TYPE)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse rtn) {
                        if(rtn!=null) {

                            mRootView.showResponse(rtn);
                        }else{
                            mRootView.showMessage("Get reward voucher error!");
                        }
                    }

                });
    }
}
