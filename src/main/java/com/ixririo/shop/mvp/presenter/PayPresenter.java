/*
 * Backs the delivery and payment screen by loading the grab wallet, outlet details, wallets and
 * delivery settings, and by sending address, status and picture updates, each through the injected
 * OrderModel. Every reply is handed to a DeliveryView method. Outlet details and delivery settings
 * give the view null on a null body or a failed request. The other calls leave failures to the
 * RxErrorHandler and show a fixed text when the body or its message is missing. No state is kept
 * between calls.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.DeliveryView;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.order.GrabWalletBean;
import com.ixririo.shop.mvp.http.entity.order.WalletRetBean;
import com.ixririo.shop.mvp.http.entity.outlet.DeliverySet;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PayPresenter extends BasePresenter<IModel, DeliveryView> {
    @Inject
    OrderModel orderModel;
    @Inject
    RxErrorHandler errorHandler;

    public PayPresenter(DeliveryView rootView) {
        super(rootView);
    }

    /**
     * A non-null GrabWalletBean goes straight to showDeliveryGrab; a null one shows Net connect
     * error.
     */
    public void grabWallet(String outletId) {
        orderModel.getGrabWallet(outletId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<GrabWalletBean>(errorHandler) {
            @Override
            public void onNext(GrabWalletBean bean) {
                if (bean != null) {
                    mRootView.showDeliveryGrab(bean);
                } else mRootView.showMessage("Net connect error");
            }
        });
    }

    /**
     * A null body and a failure both call showDeliveryOutlet(null). The onError override skips
     * super.onError, so the error handler isn't told.
     */
    public void loadOutletDetail(String outletId) {
        orderModel.getOutletDetail(outletId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<Outlet>(errorHandler) {
            @Override
            public void onNext(Outlet outlet) {
                if (outlet != null) {
                    mRootView.showDeliveryOutlet(outlet);
                } else
                    mRootView.showDeliveryOutlet(null);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.showDeliveryOutlet(null);
            }
        });
    }

    /**
     * Only the results list reaches filterDeliveryWallets; null results show Net connect error.
     */
    public void loadWallet(Long walletId) {
        orderModel.getWallet(walletId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<WalletRetBean>(errorHandler) {
            @Override
            public void onNext(WalletRetBean bean) {
                if(bean.getResults()!=null) {
                    mRootView.filterDeliveryWallets(bean.getResults());
                }else {
                    mRootView.showMessage("Net connect error");
                }
            }
        });
    }

    /**
     * Goes through uploadOrderImage with the address and phone, and the reply message picks the
     * outcome. ok is passed to showDeliveryAddress, and confirmed gives a text saying a confirmed
     * order's address can't be changed. Anything else, null included, gives the generic modify
     * error.
     */
    public void modifyDeliveryAddress(int orderId,String address,String phone) {
        orderModel.uploadOrderImage(orderId,address,phone).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse != null) {
                    // Calling equals on the literal keeps a null message from throwing and sends
                    // it to the last branch.
                    if("ok".equals(baseResponse.getMsg()))
                        mRootView.showDeliveryAddress(baseResponse.getMsg());
                    else if("confirmed".equals(baseResponse.getMsg()))
                        mRootView.showMessage("The address of confirmed order can't modify");
                    else mRootView.showMessage("Modify delivery address error");
                } else {
                    mRootView.showMessage("Modify delivery address error");
                }
            }

        });
    }

    /**
     * The status is sent with updateOrderStatus, and the reply message is shown through
     * showDeliveryTime.
     */
    public void checkPaymentStatus(int orderId, String status) {
        orderModel.updateOrderStatus(orderId,status).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getMsg() != null) {
                    mRootView.showDeliveryTime(baseResponse.getMsg());
                } else {
                    mRootView.showMessage("Net connect error");
                }
            }
        });
    }

    /**
     * Uses refundOrder like OrderListPresenter.updateOrderInfo, but with the picture string, and
     * routes the reply message to showDeliveryMessage.
     */
    public void updatePayOrderInfo(Long orderId, String pic) {
        orderModel.refundOrder(orderId, pic).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                if (response.getMsg() != null) {
                    mRootView.showDeliveryMessage(response.getMsg());
                } else {
                    mRootView.showMessage("Net connect error");
                }
            }
        });
    }

    /**
     * The outlet's longitude, latitude and code are forwarded unchanged. The view gets the
     * DeliverySet, or null when the body is null; it also gets null on failure, since onError
     * doesn't call super.
     */
    public void loadDeliverySet(float outletLongitude, float outletLatitude, int code) {
        orderModel.getDeliverySet(outletLongitude,outletLatitude,code).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<DeliverySet>(errorHandler) {
            @Override
            public void onNext(DeliverySet deliverySet) {
                if(deliverySet!=null) {
                    mRootView.showDeliverySet(deliverySet);
                }else mRootView.showDeliverySet(null);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.showDeliverySet(null);
            }
        });
    }
}
