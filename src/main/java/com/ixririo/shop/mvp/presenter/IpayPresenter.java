/*
 * Backs an IpayView with four independent OrderModel requests: advertising by position, wallet
 * balance, pay merchants, and creating an ipay record. Each reply is checked and passed to one
 * view callback, with null standing for an empty list or a failed result. loadAdvertising,
 * loadPayMerchants and createIpayRecord override onError, so their failures never reach
 * errorHandler. loadWalletBalance leaves failures to errorHandler and gives the view no callback
 * for them.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.IpayView;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingBean;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingListBean;
import com.ixririo.shop.mvp.http.entity.order.IpayRecord;
import com.ixririo.shop.mvp.http.entity.order.PayMerchant;
import com.ixririo.shop.mvp.http.entity.order.PayMerchantListBean;
import com.ixririo.shop.mvp.http.entity.order.WalletRetBean;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class IpayPresenter extends BasePresenter<IModel, IpayView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    OrderModel orderModel;

    @Inject
    public IpayPresenter(IpayView view) {
        super(view);
    }

    public void loadAdvertising(int position) {
        orderModel.getAdvertisingByPosition(position).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<AdvertisingListBean>(errorHandler) {
                    @Override
                    public void onNext(AdvertisingListBean adsList) {
                        // Only a positive count sends the results. A count of 0 or less, and any
                        // failure, sends null.
                        if (adsList.getCount() > 0) {
                            List<AdvertisingBean> results = adsList.getResults();
                            mRootView.showAdvertising(results);
                        } else {
                            mRootView.showAdvertising(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showAdvertising(null);
                    }
                });
    }

    public void loadWalletBalance(Long userId) {
        orderModel.getWallet(userId).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<WalletRetBean>(errorHandler) {
                    @Override
                    public void onNext(WalletRetBean walletRetBean) {
                        // A null results list shows a connection message. A failure instead goes
                        // only to errorHandler, and the view hears nothing.
                        if (walletRetBean.getResults() != null) {
                            mRootView.filterWallets(walletRetBean.getResults());
                        } else {
                            mRootView.showMessage("Net connect error");
                        }
                    }
                });
    }

    public void loadPayMerchants(String userId, int paymentType, int page) {
        // Paging is left to the caller through page. Each call shows only that page's merchants,
        // or null when the count is not positive or the request fails.
        orderModel.getPayMerchants(userId, paymentType, page).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<PayMerchantListBean>(errorHandler) {
                    @Override
                    public void onNext(PayMerchantListBean merchantListBean) {
                        if (merchantListBean.getCount() > 0) {
                            List<PayMerchant> payMerchants = merchantListBean.getResults();
                            mRootView.showPayMerchants(payMerchants);
                        } else {
                            mRootView.showPayMerchants(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showPayMerchants(null);
                    }
                });
    }

    public void createIpayRecord(int merchantId, float payAmount, float exchangeRate, String memo) {
        // merchantId, payAmount, exchangeRate and memo are sent as given. No amount is converted
        // with the rate here.
        orderModel.createIpayRecord(merchantId, payAmount, exchangeRate, memo).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<IpayRecord>(errorHandler) {
                    @Override
                    public void onNext(IpayRecord ipayRecord) {
                        if (ipayRecord != null) {
                            mRootView.showIpayRecord(ipayRecord);
                        } else {
                            // A null record and a failure are handled the same way: the record is
                            // cleared with null and "Net error." is shown. So the view cannot tell
                            // the two apart.
                            mRootView.showIpayRecord(null);
                            mRootView.showMessage("Net error.");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showIpayRecord(null);
                        mRootView.showMessage("Net error.");
                    }
                });
    }
}
