/*
 * Drives a TopupView with four OrderModel requests: advertisements and top-up amounts for a
 * position code, the wallets of a phone number, and a grab-wallet lookup. Each request passes
 * through RxUtils.applySchedulers with the view, and its result goes to one TopupView callback,
 * with showMessage for a null result. The constructor sets only the view; errorHandler and
 * orderModel must be assigned before any load call, since each method dereferences orderModel
 * straight away.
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

import app.contract.TopupView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class TopupPresenter extends BasePresenter<IModel, TopupView> {
    RxErrorHandler errorHandler;

    OrderModel orderModel;

    public TopupPresenter(TopupView rootView) {
        super(rootView);
    }
    public void loadAdvertising(int pcode){
        orderModel
                .getAdvertisingByPosition(pcode)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<AdvertisingListBean>(errorHandler) {
                    @Override
                    public void onNext(AdvertisingListBean advertising) {
                        // getCount() decides, not the list itself: a count above zero forwards
                        // whatever getResults() holds, and zero forwards null.
                        if(advertising.getCount()>0) {
                            List<AdvertisingBean> advertisingList = advertising.getResults();

                            mRootView.showAdvertising(advertisingList);
                        }else{
                            mRootView.showAdvertising(null);
                        }
                    }
                    // Failures also end as showAdvertising(null), so the view cannot tell an empty
                    // slot from an error, and errorHandler never sees this error.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showAdvertising(null);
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
                        // A null bean produces a message; a request error skips this method and
                        // falls to the inherited onError.
                        if(amount!=null) {

                            mRootView.onTopupAmount(amount);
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
                        // Null results give the message; an empty list passes through to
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
     * onGrabWallet receives the whole bean; checking its contents is left to the view.
     */
    public void grabWallet(String phoneno){
        orderModel
                .getGrabWallet(phoneno)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<GrabWalletBean>(errorHandler) {
                    @Override
                    public void onNext(GrabWalletBean grab) {
                        if(grab!=null) {

                            mRootView.onGrabWallet(grab);
                        }else{
                            mRootView.showMessage("Net connect error");

                        }
                    }

                });

    }
}
