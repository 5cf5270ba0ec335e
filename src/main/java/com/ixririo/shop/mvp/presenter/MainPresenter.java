/*
 * Feeds MainView with outlets, delivery settings, sized products, toppings, order updates,
 * cancellations and invitation codes. Each one is fetched through the injected UserModel. Every
 * method subscribes once and passes the response to one matching view callback. Loaders that
 * override onError send null to the same callback they use for data, so the view gets the same
 * signal for "nothing" and "failed". updateStatus and both invite-code methods leave failures to
 * the default handling with errorHandler.
 */
package com.ixririo.shop.mvp.presenter;

import android.util.Log;

import app.contract.Conversation;
import app.contract.MainView;

import com.jess.arms.mvp.BasePresenter;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.outlet.DeliverySet;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;
import com.ixririo.shop.mvp.http.entity.outlet.OutletListBean;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.ProductListBean;
import com.ixririo.shop.mvp.http.entity.product.Topping;
import com.ixririo.shop.mvp.http.entity.product.ToppingListBean;
import com.ixririo.shop.mvp.http.entity.voucher.InvicodeRetBean;
import com.ixririo.shop.mvp.model.UserModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * <p>
 * This class for main presenter
 */
public class MainPresenter extends BasePresenter<Conversation, MainView> {

  /**
   * Passed to every subscriber here. It handles failures only in methods that do not override
   * onError.
   */
  RxErrorHandler errorHandler;
  /**
   * Every request method below calls this model.
   */
  UserModel userModel;

  /**
   * Construction method to inject Model,view,error handler
   *
   * @param model   model
   * @param view    interface
   * @param handler error handler
   */
  public MainPresenter(Conversation model, MainView view, RxErrorHandler handler, UserModel userModel) {
    super(model, view);
    this.errorHandler = handler;
    this.userModel = userModel;
  }

  /**
   * Shows the outlet for outletId. An empty body and a failure both arrive as showOutlet(null).
   */
  public void loadOutlet(String outletId) {
    userModel.getOutlet(outletId).compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber<Outlet>(errorHandler) {
          @Override
          public void onNext(Outlet outlet) {
            if (outlet != null) {
              mRootView.showOutlet(outlet);
            } else {
              mRootView.showOutlet(null);
            }
          }

          @Override
          public void onError(Throwable t) {
            mRootView.showOutlet(null);
          }

        });
  }

  /**
   * Sends the payment method and new status for orderId. A response message goes to
   * onOrderUpdated. A response without one shows a connection error, and a failed request is left
   * to errorHandler.
   */
  public void updateStatus(int orderId, String payMethod, int status) {
    userModel.updateOrder(orderId, payMethod, status).compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
          @Override
          public void onNext(BaseResponse orderBean) {
            if (orderBean.getMsg() != null) {
              mRootView.onOrderUpdated(orderBean.getMsg());
            } else {
              mRootView.showMessage("Net connect error");
            }
          }

        });
  }

  /**
   * The coordinates and voucherCode are passed on unchanged. The result goes to showDeliverySet,
   * or null on an empty body or a failure.
   */
  public void queryDeliverySet(float latitude, float longitude, int voucherCode) {
    userModel.getDeliverySet(latitude, longitude, voucherCode).compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber<DeliverySet>(errorHandler) {
          @Override
          public void onNext(DeliverySet deliverySet) {
            if (deliverySet != null) {
              mRootView.showDeliverySet(deliverySet);
            } else {
              mRootView.showDeliverySet(null);
            }
          }

          @Override
          public void onError(Throwable t) {
            mRootView.showDeliverySet(null);
          }

        });
  }

  public void loadDetail(int orderId) {
    // Sends a cancel request for orderId; the response, or null on an empty body or failure, goes
    // to showResult.
    userModel.cancelOrder(orderId).compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
          @Override
          public void onNext(BaseResponse jsonObject) {
            if (jsonObject != null) {
              mRootView.showResult(jsonObject);
            } else {
              mRootView.showResult(null);
            }
          }

          @Override
          public void onError(Throwable t) {
            mRootView.showResult(null);
          }

        });
  }

  /**
   * A non-null body passes its results list straight through, and that list may itself be null. An
   * empty body also shows "Outlet is null", while a failure clears the list with no message.
   */
  public void loadOutletList() {
    userModel.getOutletList().compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber<OutletListBean>(errorHandler) {
          @Override
          public void onNext(OutletListBean outletListBean) {
            if (outletListBean != null) {
              List<Outlet> outletList = outletListBean.getResults();
              mRootView.showOutlets(outletList);
            } else {
              mRootView.showOutlets(null);
              mRootView.showMessage("Outlet is null");
            }
          }

          @Override
          public void onError(Throwable t) {
            mRootView.showOutlets(null);
          }

        });
  }

  /**
   * Every outcome reaches showProducts tagged "Size_Topping".
   */
  public void loadSizeToppings(int menuid, int groupid) {
    userModel.getProductList(menuid, groupid).compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber<ProductListBean>(errorHandler) {
          @Override
          public void onNext(ProductListBean productList) {
            // A zero count is treated like a failure, and showProducts gets null rather than an
            // empty list. For example, a count of 3 passes the three results on, while a count of
            // 0 passes null.
            if (productList.getCount() != 0) {
              List<Product> productBeans = productList.getResults();
              mRootView.showProducts(productBeans, "Size_Topping");
              Log.d("VERIFY", productList.getCount() + "");
            } else {
              mRootView.showProducts(null, "Size_Topping");
            }
          }

          @Override
          public void onError(Throwable t) {
            mRootView.showProducts(null, "Size_Topping");
          }

        });
  }

  /**
   * iv_type is handed back to onInvicodeResult along with the response. If the results are null or
   * the request fails, no callback is made.
   */
  public void createInviteCode(int memberid, int vouchertypeid, int walletid, int iv_type, String discountamount) {
    userModel.getInvitationCode(memberid, vouchertypeid, walletid, iv_type, discountamount).compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber<InvicodeRetBean>(errorHandler) {
          @Override
          public void onNext(InvicodeRetBean invicodeRetBean) {
            if (invicodeRetBean.getResults() != null) {
              mRootView.onInvicodeResult(invicodeRetBean, iv_type);

            }
          }

        });
  }

  /**
   * Fetches toppings for one menu, group and size. As in loadSizeToppings, a zero count or a
   * failure reaches showToppings as null.
   */
  public void loadToppings(int menuid, int groupid, int sizeId) {
    userModel.getToppingList(menuid, groupid, sizeId).compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber<ToppingListBean>(errorHandler) {
          @Override
          public void onNext(ToppingListBean ToppingList) {
            if (ToppingList.getCount() != 0) {
              List<Topping> productBeans = ToppingList.getResults();
              mRootView.showToppings(productBeans);
            } else {
              mRootView.showToppings(null);
            }
          }

          @Override
          public void onError(Throwable t) {
            mRootView.showToppings(null);
          }

        });
  }

  public void updateInviteCode(int memberid, int vouchertypeid, int iv_type, String invicode, int walletid) {
    // Same rules as createInviteCode: null results or a failure do not reach onInvicodeRetrieved.
    userModel.getVoucherInvicode(memberid, vouchertypeid, iv_type, invicode, walletid).compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber<InvicodeRetBean>(errorHandler) {
          @Override
          public void onNext(InvicodeRetBean invicodeRetBean) {
            if (invicodeRetBean.getResults() != null) {
              mRootView.onInvicodeRetrieved(invicodeRetBean, iv_type);
            }

          }

        });
  }
}
