/*
 * Loads option groups and toppings for a ToppingView, using the same flow as
 * CakeItemModifyPresenter but calling showGroups and showToppings. Each method takes an Observable
 * from the injected ProductModel, applies RxUtils.applySchedulers bound to the view, and
 * subscribes with an ErrorHandleSubscriber whose onError is overridden. A zero count and any error
 * therefore both give the view null, and the RxErrorHandler never sees these failures.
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

import app.contract.ToppingView;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CakeItemPresenter extends BasePresenter<IModel, ToppingView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    ProductModel productModel;

    @Inject
    public CakeItemPresenter(ToppingView rootView) {
        super(rootView);
    }

    public void loadGroups(String url) {
        productModel.loadGroups(url).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<GroupListBean>(errorHandler) {
                    @Override
                    public void onNext(GroupListBean bean) {
                        // count decides the branch: 0 sends null, and any other value forwards
                        // getResults() without checking it for null or emptiness.
                        if (bean.getCount() != 0) {
                            List<Group> groups = bean.getResults();
                            mRootView.showGroups(groups);
                        } else {
                            mRootView.showGroups(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Sends null instead of passing the error on, so the view cannot tell a
                        // failed request from an empty one.
                        mRootView.showGroups(null);
                    }
                });
    }

    /**
     * publish_up_date goes between pageNum and numPage, matching the parameter order of
     * ProductModel.loadToppings.
     */
    public void loadToppings(int pageNum, int publish_up_date, int numPage) {
        productModel.loadToppings(pageNum, publish_up_date, numPage).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ToppingListBean>(errorHandler) {
                    @Override
                    public void onNext(ToppingListBean bean) {
                        if (bean.getCount() != 0) {
                            List<Topping> toppings = bean.getResults();
                            mRootView.showToppings(toppings);
                        } else {
                            mRootView.showToppings(null);

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Same error handling as loadGroups: showToppings receives null and the
                        // error goes no further.
                        mRootView.showToppings(null);
                    }
                });
    }

}
