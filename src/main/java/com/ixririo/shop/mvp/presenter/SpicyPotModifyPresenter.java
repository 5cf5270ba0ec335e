/*
 * Looks up product groups by keyword and toppings for a group through ProductModel for
 * SpicyPotModifyView. Each method composes the model's observable with RxUtils.applySchedulers
 * bound to the view and calls a single view method per response. A non-zero count passes the
 * result list, and a zero count or a failed request passes null. The productModel and errorHandler
 * fields are not set by the constructor and must be assigned before either method is called.
 */
package com.ixririo.shop.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.product.Group;
import com.ixririo.shop.mvp.http.entity.product.GroupListBean;
import com.ixririo.shop.mvp.http.entity.product.Topping;
import com.ixririo.shop.mvp.http.entity.product.ToppingListBean;
import com.ixririo.shop.mvp.model.ProductModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import java.util.List;

import app.contract.SpicyPotModifyView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SpicyPotModifyPresenter extends BasePresenter<IModel, SpicyPotModifyView> {
    ProductModel productModel;
    RxErrorHandler errorHandler;

    public SpicyPotModifyPresenter(SpicyPotModifyView rootView) {
        super(rootView);
    }

    /**
     * keyword goes straight to loadGroups. For example, a count of 5 shows the five groups, while
     * a count of 0 or a network error both call showGroups(null).
     */
    public void searchGroups(String keyword){
        productModel.loadGroups(keyword).compose(RxUtils.<GroupListBean>applySchedulers(mRootView)).subscribe(
                new ErrorHandleSubscriber<GroupListBean>(errorHandler) {
                    @Override
                    public void onNext(GroupListBean groupListBean) {
                        if(groupListBean.getCount() != 0){
                            List<Group> list = groupListBean.getResults();
                            mRootView.showGroups(list);
                        }else{
                            mRootView.showGroups(null);
                        }
                    }

                    // Because super.onError is not called, the RxErrorHandler never sees this
                    // failure; the view only gets null.
                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.showGroups(null);
                    }
                }
        );
    }

    /**
     * The three ids are passed through unchanged. showToppings receives the list for a non-zero
     * count, and null otherwise.
     */
    public void searchToppings(int group_id, int sale_method, int store_id){
        productModel.loadToppings(group_id, sale_method, store_id).compose(RxUtils.<ToppingListBean>applySchedulers(mRootView)).subscribe(
                new ErrorHandleSubscriber<ToppingListBean>(errorHandler) {
                    @Override
                    public void onNext(ToppingListBean toppingListBean) {
                        if(toppingListBean.getCount() != 0){
                            List<Topping> list = toppingListBean.getResults();
                            mRootView.showToppings(list);
                        }else{
                            mRootView.showToppings(null);
                        }
                    }

                    // As with searchGroups, a failure is shown to the view only as null.
                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.showToppings(null);
                    }
                }
        );
    }
}
