/*
 * Loads option groups and toppings for the product option view. Both methods take an Observable
 * from the injected ProductModel, apply RxUtils.applySchedulers bound to the view, and subscribe
 * with an ErrorHandleSubscriber. A count of zero and any error both reach the view as null, so the
 * view must treat null as nothing to show. Because onError is overridden without calling the
 * handler, the RxErrorHandler is not consulted on failures.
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

import app.contract.ProductOptionView;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CakeItemModifyPresenter extends BasePresenter<IModel, ProductOptionView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    ProductModel productModel;

    @Inject
    public CakeItemModifyPresenter(ProductOptionView rootView) {
        super(rootView);
    }

    public void loadGroups(String url) {
        productModel.loadGroups(url).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<GroupListBean>(errorHandler) {
                    @Override
                    public void onNext(GroupListBean bean) {
                        // The decision rests on count, not on the list: a count of 0 yields null
                        // even if results were sent, and any other count passes the results
                        // through unchecked.
                        if (bean.getCount() != 0) {
                            List<Group> groups = bean.getResults();
                            mRootView.showOptionGroups(groups);
                        } else {
                            mRootView.showOptionGroups(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are turned into an empty state rather than reported, so a network
                        // failure looks the same to the view as a group list with no entries.
                        mRootView.showOptionGroups(null);
                    }
                });
    }

    /**
     * publish_up_date sits between the two paging arguments and is forwarded in that same position
     * to ProductModel.loadToppings.
     */
    public void loadToppings(int pageNum, int publish_up_date, int numPage) {
        productModel.loadToppings(pageNum, publish_up_date, numPage).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ToppingListBean>(errorHandler) {
                    @Override
                    public void onNext(ToppingListBean bean) {
                        // As with groups, a count of 0 gives showOptionToppings(null), and any
                        // other count forwards getResults() as it is.
                        if (bean.getCount() != 0) {
                            List<Topping> toppings = bean.getResults();
                            mRootView.showOptionToppings(toppings);
                        } else {
                            mRootView.showOptionToppings(null);

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showOptionToppings(null);
                    }
                });
    }

}
