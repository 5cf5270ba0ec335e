/*
 * Drives an order-confirmation screen. Each public method starts one OrderModel request, binds its
 * schedulers to the view through RxUtils.applySchedulers, and passes the parsed reply to one
 * OrderConfirmView callback. The requests share no state with each other. errorHandler and
 * orderModel are set by field injection after the constructor runs, so no method works until
 * injection is done. Where a handler overrides onError without calling super, errorHandler never
 * sees that failure and the view gets a null or a message instead. The other handlers leave
 * failures to errorHandler alone.
 */
package com.ixririo.shop.mvp.presenter;

import android.util.Log;

import app.contract.OrderConfirmView;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.login.MemberBean;
import com.ixririo.shop.mvp.http.entity.login.MemberRetBean;
import com.ixririo.shop.mvp.http.entity.order.GrabWalletBean;
import com.ixririo.shop.mvp.http.entity.order.TransactionRetEntityBean;
import com.ixririo.shop.mvp.http.entity.order.WalletRetBean;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.ProductListBean;
import com.ixririo.shop.mvp.http.entity.product.TemplateListBean;
import com.ixririo.shop.mvp.http.entity.voucher.InvicodeRetBean;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

public class CreateOrderPresenter extends BasePresenter<IModel, OrderConfirmView> {
    /**
     * Gets failures from every subscriber here that keeps the default onError.
     */
    @Inject
    RxErrorHandler errorHandler;
    /**
     * The source of every request this presenter starts. It is null until field injection
     * completes.
     */
    @Inject
    OrderModel orderModel;

    /**
     * The view is handed to BasePresenter, which exposes it to all the callbacks below as
     * mRootView.
     */
    @Inject
    public CreateOrderPresenter(OrderConfirmView view) {
        super(view);
    }

    public void showMessage(String message) {
        mRootView.showConfirmMessage(message);
    }

    public void submitTransaction(RequestBody body) {
        orderModel.createTransaction(body).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TransactionRetEntityBean>(errorHandler) {
                    @Override
                    public void onNext(TransactionRetEntityBean entity) {
                        // A positive id counts as a created transaction. An id of zero or less
                        // with a null msg gives the view no callback at all.
                        if (entity.getId() > 0) {
                            mRootView.showTransaction(entity);
                        } else {
                            if (entity.getMsg() != null) {
                                mRootView.showSubmitMessage(entity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This override keeps errorHandler from seeing the failure. The view gets
                        // the raw exception message, which can be null.
                        mRootView.showSubmitMessage(e.getMessage());
                    }
                });
    }

    public void loadTemplates() {
        orderModel.getTemplates().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TemplateListBean>(errorHandler) {
                    @Override
                    public void onNext(TemplateListBean templateBeans) {
                        // A count of 0 sends null instead of the empty bean, so the view only
                        // checks for null. The tag "Size" marks a real reply and "error" marks a
                        // failure, which also arrives as null.
                        if (templateBeans.getCount() != 0) {
                            mRootView.showConfirmTemplate(templateBeans, "Size");
                        } else {
                            mRootView.showConfirmTemplate(null, "Size");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showConfirmTemplate(null, "error");
                    }
                });
    }

    public void fetchGrabWallet(String transId) {
        orderModel.getGrabWallet(transId).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<GrabWalletBean>(errorHandler) {
                    @Override
                    public void onNext(GrabWalletBean grabWalletBean) {
                        // Only a non-null reply reaches the view. Failures go to errorHandler
                        // only, so the view gets no callback for them.
                        if (grabWalletBean != null) {
                            mRootView.showConfirmGrab(grabWalletBean);
                        }
                    }
                });
    }

    public void submitPayment(int itemId, String payType, float registerCredits) {
        // itemId, payType and registerCredits go to updateItemPrice unchanged. A non-null reply is
        // passed whole to showConfirmResponse.
        orderModel.updateItemPrice(itemId, payType, registerCredits).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse resp) {
                        if (resp != null) {
                            mRootView.showConfirmResponse(resp);
                        }
                    }
                });
    }

    public void loadOutlet(String shopCode) {
        // This is the same request loadOutletInfo makes. This one reports through
        // showConfirmOutlet, and a null reply or a failure reaches the view as null.
        orderModel.getOutletDetail(shopCode).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Outlet>(errorHandler) {
                    @Override
                    public void onNext(Outlet outlet) {
                        if (outlet != null) {
                            mRootView.showConfirmOutlet(outlet);
                        } else {
                            mRootView.showConfirmOutlet(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showConfirmOutlet(null);
                    }
                });
    }

    public void loadOutletInfo(String outletCode) {
        // This is the same getOutletDetail request as loadOutlet, but it reports through
        // showConfirmOutletDetail. So two views can show the same outlet in different places.
        orderModel.getOutletDetail(outletCode).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Outlet>(errorHandler) {
                    @Override
                    public void onNext(Outlet outlet) {
                        if (outlet != null) {
                            mRootView.showConfirmOutletDetail(outlet);
                        } else {
                            mRootView.showConfirmOutletDetail(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showConfirmOutletDetail(null);
                    }
                });
    }

    public void loadSizeToppings(int categoryId, int page) {
        orderModel.getProductList(categoryId, page).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ProductListBean>(errorHandler) {
                    @Override
                    public void onNext(ProductListBean productList) {
                        // With a non-zero count, only the results list is sent and the count is
                        // logged under "VERIFY". A zero count and a failure both send null with
                        // the same "Size_Topping" tag.
                        if (productList.getCount() != 0) {
                            List<Product> products = productList.getResults();
                            mRootView.showConfirmProducts(products, "Size_Topping");
                            Log.d("VERIFY", productList.getCount() + "");
                        } else {
                            mRootView.showConfirmProducts(null, "Size_Topping");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showConfirmProducts(null, "Size_Topping");
                    }
                });
    }

    public void loadMember(String scanId) {
        orderModel.getMemberInfo(scanId).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MemberRetBean>(errorHandler) {
                    @Override
                    public void onNext(MemberRetBean memberRetBean) {
                        // A null results list is reported as a connection error and an empty one
                        // as no member found. Otherwise only the first match is shown, so any
                        // further matches are dropped.
                        if (memberRetBean.getResults() != null) {
                            List<MemberBean> results = memberRetBean.getResults();
                            if (results.isEmpty()) {
                                mRootView.showSubmitMessage("No member found");
                            } else {
                                mRootView.showConfirmMember(results.get(0));
                            }
                        } else {
                            mRootView.showSubmitMessage("Net connect error");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The failure is only logged. errorHandler is not called and the view gets
                        // no callback. String.valueOf keeps a null message from throwing.
                        Log.d("ERROR_LOG", String.valueOf(t.getMessage()));
                    }
                });
    }

    public void loadInvitationCodes(int promotionId, int membership, int page, String keyword) {
        orderModel.getInvoiceCode(promotionId, membership, page, keyword).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<InvicodeRetBean>(errorHandler) {
                    @Override
                    public void onNext(InvicodeRetBean invicodeRetBean) {
                        // A null results list reaches the view as null, so showInvicodes must
                        // accept null. Paging and keyword filtering come entirely from the
                        // caller's arguments.
                        if (invicodeRetBean.getResults() != null) {
                            mRootView.showInvicodes(invicodeRetBean.getResults());
                        } else {
                            mRootView.showInvicodes(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    public void loadWallet(Long userId) {
        orderModel.getWallet(userId).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<WalletRetBean>(errorHandler) {
                    @Override
                    public void onNext(WalletRetBean walletRetBean) {
                        // When results is null the view gets no callback. A failure is left to
                        // errorHandler.
                        if (walletRetBean.getResults() != null) {
                            mRootView.filterConfirmWallets(walletRetBean.getResults());
                        }
                    }
                });
    }

    /**
     * The notice is shown only when the message equals "ok". Any other reply reaches the view as
     * nothing, and failures go to errorHandler.
     */
    public void submitOrderStatus(int orderId, String orderStatus, String memo) {
        orderModel.submitOrderComment(orderId, orderStatus, memo).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.getMsg().equals("ok")) {
                            mRootView.showConfirmNotice(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void walletPay(Long walletPayId, Long userId, float payAmount) {
        // The payment request sends walletPayId, userId and payAmount to updateBalance unchanged.
        orderModel.updateBalance(walletPayId, userId, payAmount).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null) {
                            // Only the msg "ok" is passed on, through showConfirmError. Any other
                            // msg and a null reply both show "Wallet Pay error".
                            if (baseResponse.getMsg().equals("ok")) {
                                mRootView.showConfirmError(baseResponse.getMsg());

                            } else {
                                mRootView.showSubmitMessage("Wallet Pay error");
                            }
                        } else {
                            mRootView.showSubmitMessage("Wallet Pay error");
                        }
                    }
                });
    }
}
