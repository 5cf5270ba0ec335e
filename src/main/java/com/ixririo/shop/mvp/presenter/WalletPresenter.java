/*
 * Lists a phone number's wallets and pays an order from the wallet balance for a WalletListView,
 * both through OrderModel. errorHandler and orderModel must be set on these package-visible fields
 * before either method is called.
 */
package com.ixririo.shop.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.order.WalletRetBean;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import app.contract.WalletListView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class WalletPresenter extends BasePresenter<IModel, WalletListView> {
    RxErrorHandler errorHandler;

    OrderModel orderModel;

    public WalletPresenter(WalletListView rootView) {
        super(rootView);
    }

    public void loadWallet(Long phoneno){
        orderModel
                .getWallet(phoneno)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<WalletRetBean>(errorHandler) {
                    @Override
                    public void onNext(WalletRetBean wallet) {
                        // Null results show a network message; an empty list still goes to
                        // filterWalletList.
                        if(wallet.getResults()!=null) {

                            mRootView.filterWalletList(wallet.getResults());
                        }else{
                            mRootView.showMessage("Net connect error");

                        }
                    }

                });

    }
    /**
     * amt_pay is read later inside the subscriber, so it must stay effectively final; the view
     * gets back the amount that was sent, not one taken from the response.
     */
    public void payWithWallet(Long phoneno,Long orderId,float amt_pay){
        orderModel
                .updateBalance(phoneno,orderId, amt_pay)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse psn) {
                        if(psn!=null) {

                            // Success means the message is exactly "ok": the comparison is
                            // case-sensitive, so "OK" or "ok " falls to the error branch, which
                            // shows the same text as a null response.
                            if(psn.getMsg().equals("ok")){
                                mRootView.showWalletAmount(psn.getMsg(),amt_pay);
                            }
                            else {
                                mRootView.showMessage("Wallet Pay error");
                            }
                        }else{
                            mRootView.showMessage("Wallet Pay error");
                        }
                    }

                });

    }
}
