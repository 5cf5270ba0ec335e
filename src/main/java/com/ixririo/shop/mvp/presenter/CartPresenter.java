/*
 * Loads the cart's stores from StoreModel and relays amount changes and item removals to
 * CartListView. loadCart runs the request on the io scheduler and delivers results on the main
 * thread. It ties the subscription to the view's lifecycle and hides the loading indicator in
 * doFinally. updateAmount and removeItem make no model calls; they hand their arguments straight
 * back to the view.
 */
package com.ixririo.shop.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.cart.SqlCartBean;
import com.ixririo.shop.mvp.http.entity.cart.StoreBean;
import com.ixririo.shop.mvp.ui.widget.AmountView;

import app.contract.StoreModel;
import app.contract.CartListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Function: 购物车列表的逻辑处理
 */

public class CartPresenter extends BasePresenter<StoreModel, CartListView> {
    private RxErrorHandler errorHandler;

    @Inject
    public CartPresenter(StoreModel findModel, CartListView rootView, RxErrorHandler errorHandler) {
        super(findModel, rootView);
        this.errorHandler = errorHandler;
    }

    /**
     * Runs from doFinally, so the loading indicator is hidden after success, after an error, and
     * when the lifecycle binding disposes the request.
     */
    private void refreshCart() throws Exception {
        mRootView.hideLoading();
    }


    private static void onSubscribe(Disposable disposable) throws Exception {
    }

    public void loadCart() {
        mModel.loadStores()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> refreshCart())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<StoreBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<StoreBean>> storeResponse) {
                        // Whatever getData() returns, null included, goes to showStores unchanged.
                        mRootView.showStores(storeResponse.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Overriding onError sends null to showStores instead of routing the
                        // failure through errorHandler, so the view must accept a null store list.
                        mRootView.showStores(null);
                    }
                });
    }


    /**
     * Only echoes the widget, product and new amount back to the view, which owns any cart update.
     */
    public void updateAmount(AmountView amountView, SqlCartBean product, Integer amount) {
        mRootView.showCartAmount(amountView, product, amount);
    }

    public void removeItem(String orderSku) {
        mRootView.showCartMessage(orderSku);
    }
}
