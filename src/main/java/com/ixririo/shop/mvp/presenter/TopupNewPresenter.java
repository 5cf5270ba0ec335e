/*
 * Loads top-up screen data for a WalletView: advertisements for a position code, top-up amounts, a
 * phone number's wallets and a grab-wallet result. Each method runs an OrderModel request through
 * RxUtils.applySchedulers bound to the view and routes the emitted bean to one view callback.
 * errorHandler and orderModel are package-visible fields the constructor leaves unset, so both
 * must be assigned before any load method runs, or the first call fails on a null model.
 */
package com.ixririo.shop.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingBean;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingListBean;
import com.ixririo.shop.mvp.http.entity.order.GrabWalletBean;
import com.ixririo.shop.mvp.http.entity.order.TopupAmountBean;
import com.ixririo.shop.mvp.http.entity.order.WalletRetBean;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import java.util.List;

import app.contract.WalletView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class TopupNewPresenter extends BasePresenter<IModel, WalletView> {
    RxErrorHandler errorHandler;

    OrderModel orderModel;

    public TopupNewPresenter(WalletView rootView) {
        super(rootView);
    }
    public void loadAdvertising(int pcode){
        orderModel
                .getAdvertisingByPosition(pcode)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<AdvertisingListBean>(errorHandler) {
                    @Override
                    public void onNext(AdvertisingListBean advertising) {
                        // A count of zero sends null rather than an empty list, so the view sees
                        // the same null for no ads as for a failed request; e.g. count 0 gives
                        // showAdvertisements(null).
                        if(advertising.getCount()>0) {
                            List<AdvertisingBean> advertisingList = advertising.getResults();

                            mRootView.showAdvertisements(advertisingList);
                        }else{
                            mRootView.showAdvertisements(null);
                        }
                    }
                    // Overriding onError without delegating keeps failures away from errorHandler;
                    // the view just gets null.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showAdvertisements(null);
                    }

                });

    }
    public void loadTopupAmount(int pcode){
        orderModel
                .getTopupAmounts(pcode)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TopupAmountBean>(errorHandler) {
                    @Override
                    public void onNext(TopupAmountBean amount) {
                        // There is no onError override here, so request failures take
                        // ErrorHandleSubscriber's inherited handling instead of this message.
                        if(amount!=null) {

                            mRootView.showTopupAmount(amount);
                        }else{
                            mRootView.showMessage("Net connect error");

                        }
                    }

                });

    }
    public void loadWallet(Long phoneno){
        orderModel
                .getWallet(phoneno)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<WalletRetBean>(errorHandler) {
                    @Override
                    public void onNext(WalletRetBean wallet) {
                        // Only a null results list counts as an error; an empty list still goes to
                        // filterWallets.
                        if(wallet.getResults()!=null) {

                            mRootView.filterWallets(wallet.getResults());
                        }else{
                            mRootView.showMessage("Net connect error");

                        }
                    }

                });

    }
    /**
     * Takes the phone number as a String, while loadWallet takes a Long.
     */
    public void grabWallet(String phoneno){
        orderModel
                .getGrabWallet(phoneno)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<GrabWalletBean>(errorHandler) {
                    @Override
                    public void onNext(GrabWalletBean grab) {
                        if(grab!=null) {

                            mRootView.showGrabWallet(grab);
                        }else{
                            mRootView.showMessage("Net connect error");

                        }
                    }

                });

    }
}
