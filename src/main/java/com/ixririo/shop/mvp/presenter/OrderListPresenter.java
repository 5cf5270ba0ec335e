/*
 * Loads orders, outlet details, products, templates and code checks through the injected
 * OrderModel and hands each result to the OrderView. Every public method follows one pattern. It
 * calls an OrderModel request, composes it with RxUtils.applySchedulers(mRootView) and subscribes
 * with an ErrorHandleSubscriber bound to the injected RxErrorHandler, whose onNext picks the view
 * method to call. The three order-list loaders share a resultType switch and tag the list as all,
 * unfinished or finished. Nothing is stored between calls, so once injection has filled orderModel
 * and errorHandler the methods may be called in any order.
 */
package com.ixririo.shop.mvp.presenter;

import android.util.Log;

import app.contract.OrderView;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.order.OrderJsonBean;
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

/**
 * 进行数据的装载，以及显示item
 */
public class OrderListPresenter extends BasePresenter<IModel, OrderView> {

    /**
     * Filled by field injection after construction, not by the constructor, so a call made before
     * injection would find it null. This class never reads mModel; every request goes through this
     * field.
     */
    @Inject
    OrderModel orderModel;
    /**
     * Shared error handler given to each ErrorHandleSubscriber; methods that don't override
     * onError leave request failures to it.
     */
    @Inject
    RxErrorHandler errorHandler;

    public OrderListPresenter(OrderView rootView) {
        super(rootView);
    }

    /**
     * Sends order and payment to bindVoucher. A reply carrying a message is shown as the order
     * address through showOrderAddress, and a reply with a null message gets the fixed text Net
     * connect error instead.
     */
    public void confirmOrder(Long order, Long payment) {
        orderModel.bindVoucher(order, payment).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                if (response.getMsg() != null) {
                    mRootView.showOrderAddress(response.getMsg());
                } else mRootView.showMessage("Net connect error");
            }
        });
    }

    /**
     * Only a non-null TemplateListBean reaches showTemplate; a null body shows nothing, and
     * failures go to the error handler.
     */
    public void loadTemplates() {
        orderModel.getTemplates()
         .compose(RxUtils.applySchedulers(mRootView))
         .subscribe(new ErrorHandleSubscriber<TemplateListBean>(errorHandler) {
            @Override
            public void onNext(TemplateListBean response) {
                if (response != null) {
                    mRootView.showTemplate(response);
                }
            }
        });
    }

    /**
     * resultType chooses the view method: 1 sends the page to showOrderResult, and any other
     * value, such as 0 or 2, sends it to showOrderPayment. Both are tagged all so the view gets
     * the list's kind with it. A null body gives the message Have no orders.
     */
    public void loadAllOrders(int userId, int page, int resultType) {
        orderModel.getOrderList(userId, page, resultType).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<OrderJsonBean>(errorHandler) {
            @Override
            public void onNext(OrderJsonBean response) {
                if (response != null) {
                    if (resultType == 1)
                        mRootView.showOrderResult(response, "all");
                    else
                        mRootView.showOrderPayment(response, "all");
                } else {
                    mRootView.showMessage("Have no orders");
                }
            }
        });
    }


    /**
     * Same resultType switch as loadAllOrders, but over getOrderListByStatus with unfinishedType
     * forwarded unchanged and the list tagged unfinished.
     */
    public void loadUnfinishedOrders(int userId, int page, int unfinishedType, int resultType) {
        orderModel.getOrderListByStatus(userId, page, unfinishedType, resultType).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<OrderJsonBean>(errorHandler) {
            @Override
            public void onNext(OrderJsonBean response) {
                if (response != null) {
                    if (resultType == 1)
                        mRootView.showOrderResult(response, "unfinished");
                    else
                        mRootView.showOrderPayment(response, "unfinished");
                } else {
                    mRootView.showMessage("Have no orders");
                }
            }
        });
    }

    /**
     * Uses getOrderSummary with status forwarded unchanged; the switch works as in loadAllOrders
     * with the tag finished. For example, resultType 1 calls showOrderResult(response, "finished")
     * and resultType 0 calls showOrderPayment(response, "finished").
     */
    public void loadFinishedOrders(int userId, int page, int status, int resultType) {
        orderModel.getOrderSummary(userId, page, status, resultType).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<OrderJsonBean>(errorHandler) {
            @Override
            public void onNext(OrderJsonBean response) {
                if (response != null) {
                    if (resultType == 1)
                        mRootView.showOrderResult(response, "finished");
                    else
                        mRootView.showOrderPayment(response, "finished");
                } else
                    mRootView.showMessage("Have no orders");
            }
        });
    }

    /**
     * Joins the outlet's open and close times with a semicolon, so open 09:00 and close 22:00
     * reach showOrderNumber as 09:00;22:00. Only the close time is checked; when it is null the
     * view gets Net connect error instead.
     */
    public void showOutletHours(String outletId) {
        orderModel.getOutletDetail(outletId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<Outlet>(errorHandler) {
            @Override
            public void onNext(Outlet outlet) {
                if (outlet.getOutlet_closetime() != null) {
                    mRootView.showOrderNumber(outlet.getOutlet_opentime()+";"+outlet.getOutlet_closetime());
                } else {
                    mRootView.showMessage("Net connect error");
                }
            }
        });
    }

    /**
     * A null body and a request failure end the same way, with showOutletDetail(null), so the view
     * has one path for a missing outlet.
     */
    public void loadOutlet(String outletId) {
        orderModel.getOutletDetail(outletId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<Outlet>(errorHandler) {
            @Override
            public void onNext(Outlet outlet) {
                if (outlet != null) {
                    mRootView.showOutletDetail(outlet);
                } else
                    mRootView.showOutletDetail(null);
            }

            // This override doesn't call super.onError, so the RxErrorHandler is not given
            // failures of this request; the view only gets null.
            @Override
            public void onError(Throwable e) {
                mRootView.showOutletDetail(null);
            }
        });
    }

    /**
     * Products for the given user and order go to showProductsForOrder under the fixed tag
     * Size_Topping. A count of zero and a failed request both send null with that same tag, so the
     * view sees an empty load and a failed load alike.
     */
    public void loadSizeToppings(int userId, int orderId) {
        orderModel.getProductList(userId, orderId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<ProductListBean>(errorHandler) {
            @Override
            public void onNext(ProductListBean productListBean) {
                if (productListBean.getCount() != 0) {
                    List<Product> mProductList = productListBean.getResults();
                    mRootView.showProductsForOrder(mProductList, "Size_Topping");
                    // Logs the product count under the tag VERIFY after the view has been updated.
                    Log.d("VERIFY", "" + productListBean.getCount());
                } else {
                    mRootView.showProductsForOrder(null, "Size_Topping");
                }
            }

            @Override
            public void onError(Throwable e) {
                mRootView.showProductsForOrder(null, "Size_Topping");
            }
        });
    }

    /**
     * version is handed back unchanged to showInvicodeResult together with the reply. A reply
     * whose results are null shows nothing at all.
     */
    public void verifyInvitationCode(int userId, int token, int version, String invoCode) {
        orderModel.getInvoiceCode(userId, token, version, invoCode).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<InvicodeRetBean>(errorHandler) {
            @Override
            public void onNext(InvicodeRetBean bean) {
                if (bean.getResults() != null) {
                    mRootView.showInvicodeResult(bean, version);
                }
            }
        });
    }

    /**
     * The server's message for the coupon code is sent to showOrderError whatever its content;
     * only a null body gives Net error.
     */
    public void checkCouponCode(int couponCode) {
        orderModel.getCouponCode(couponCode).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                if (response != null) {
                    mRootView.showOrderError(response.getMsg());
                } else {
                    mRootView.showMessage("Net error");
                }
            }
        });
    }

    /**
     * Goes through refundOrder (modPickup) with the new pickup time as its string argument; the
     * answer ("ok", "confirmed") goes to showMessage, where the view reads it.
     * PayPresenter.updatePayOrderInfo uses the same call with a picture string.
     */
    public void updateOrderInfo(Long orderId, String address) {
        // A reply with a null message shows Net connect error; any other message text is shown as
        // it is.
        orderModel.refundOrder(orderId, address).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                if (response.getMsg() != null) {
                    mRootView.showMessage(response.getMsg());
                } else {
                    mRootView.showMessage("Net connect error");
                }
            }
        });
    }

    /**
     * The results list for the user and order goes to showProducts; a null body calls showMessage
     * with null rather than a text.
     */
    public void loadProducts(int userId,int orderId) {
        orderModel.getProductsByCategory(userId,orderId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<ProductListBean>(errorHandler) {
            @Override
            public void onNext(ProductListBean productListBean) {
                if (productListBean != null) {
                    mRootView.showProducts(productListBean.getResults());
                } else
                    mRootView.showMessage(null);
            }
        });
    }
}
