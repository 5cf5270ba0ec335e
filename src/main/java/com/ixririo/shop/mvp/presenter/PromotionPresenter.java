/*
 * Sends a promotion code and value through UserModel and shows the server's reply on the
 * ResultView. The userModel and errorHandler fields are not set by the constructor and must be
 * assigned before applyPromotion is called.
 */
package com.ixririo.shop.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.model.UserModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import app.contract.ResultView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PromotionPresenter extends BasePresenter<IModel, ResultView> {
    UserModel userModel;
    RxErrorHandler errorHandler;

    public PromotionPresenter(ResultView rootView) {
        super(rootView);
    }

    /**
     * code and value are the two arguments to userModel.changePassword. Only a reply with a
     * non-null msg reaches showResultResponse. Failures go to the RxErrorHandler.
     */
    public void applyPromotion(String code, String value ){
        userModel.changePassword(code, value).compose(RxUtils
                .applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext( BaseResponse p) {
                        if(p.getMsg() != null){
                            mRootView.showResultResponse(p);
                        }
                    }
                });
    }
}
