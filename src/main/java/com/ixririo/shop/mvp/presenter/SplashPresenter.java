/*
 * Backs the splash screen: it loads advertisements for an id and sends a mac and version string to
 * verifyMember, both through SplashModel2, and reports to SplashView. The model, view and
 * RxErrorHandler all arrive through the constructor. Both methods give the view null on failure
 * and skip super.onError, so the RxErrorHandler is not told. The two requests share nothing and
 * can run in either order.
 */
package com.ixririo.shop.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.ixririo.shop.mvp.http.entity.login.MemberVerifyBean;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingBean;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingListBean;
import com.ixririo.shop.mvp.utils.RxUtils;

import java.util.List;

import app.contract.SplashModel2;
import app.contract.SplashView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SplashPresenter extends BasePresenter<SplashModel2, SplashView> {
    /**
     * Set once in the constructor and shared by both subscribers.
     */
    private RxErrorHandler errorHandler;

    public SplashPresenter(SplashModel2 splashModel, SplashView splashView, RxErrorHandler errorHandler){
        super(splashModel, splashView);
        this.errorHandler = errorHandler;
    }

    public void loadAdvertising(int sid){
        mModel.getAdvertisingList(sid).compose(RxUtils.<AdvertisingListBean>applySchedulers(mRootView)).subscribe(
                new ErrorHandleSubscriber<AdvertisingListBean>(errorHandler) {

                    @Override
                    public void onNext(AdvertisingListBean advertisingListBean) {
                        // Uses count > 0 rather than != 0, so a negative count is treated like
                        // zero. For example, a count of -1 or 0 calls showAdvertising(null), and a
                        // count of 2 passes the list.
                        if(advertisingListBean.getCount() > 0){
                            List<AdvertisingBean> advertisings = advertisingListBean.getResults();
                            mRootView.showAdvertising(advertisings);
                        }else{
                            mRootView.showAdvertising(null);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.showAdvertising(null);
                    }
                }
        );
    }

    /**
     * The view receives whatever came back, and null on failure, so onVerifyResult must accept
     * null.
     */
    public void verifyMember(String mac, String version){
        mModel.verifyMember(mac, version).compose(RxUtils.<MemberVerifyBean>applySchedulers(mRootView)).subscribe(
                new ErrorHandleSubscriber<MemberVerifyBean>(errorHandler) {
                    @Override
                    public void onNext(MemberVerifyBean verify) {
                        // The response is forwarded without any check, so a null value reaches
                        // onVerifyResult in the same way as a failure does.
                        mRootView.onVerifyResult(verify);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.onVerifyResult(null);
                    }
                }
        );
    }
}
