/*
 * Loads product groups, products, templates and toppings through the injected ProductListModel and
 * passes each result list to the ProductView. All four methods follow the same path: the model's
 * observable is composed with RxUtils.applySchedulers bound to the view, then an
 * ErrorHandleSubscriber sends the result list when the count is non-zero, and null when the count
 * is zero or the request fails. None of the onError overrides calls super, so the shared
 * RxErrorHandler is not told of these failures. The calls share no state and can be made in any
 * order.
 */
package com.ixririo.shop.mvp.presenter;

import android.util.Log;
import android.widget.Toast;

import com.jess.arms.mvp.BasePresenter;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.product.Group;
import com.ixririo.shop.mvp.http.entity.product.GroupListBean;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.ProductListBean;
import com.ixririo.shop.mvp.http.entity.product.Template;
import com.ixririo.shop.mvp.http.entity.product.TemplateListBean;
import com.ixririo.shop.mvp.http.entity.product.Topping;
import com.ixririo.shop.mvp.http.entity.product.ToppingListBean;
import com.ixririo.shop.mvp.utils.RxUtils;

import java.util.List;

import app.contract.ProductListModel;
import app.contract.ProductView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ProductDetailsPresenter extends BasePresenter<ProductListModel, ProductView>  {

    /**
     * Supplied by the constructor and handed to every ErrorHandleSubscriber this presenter
     * creates.
     */
    private RxErrorHandler errorHandler;

    public ProductDetailsPresenter(ProductListModel productListModel, ProductView productView, RxErrorHandler errorHandler){
        super(productListModel, productView);
        this.errorHandler = errorHandler;
    }

    /**
     * Calls showProductGroups once per response. The view gets null both when nothing matched and
     * when the request failed, so it must treat null as both cases.
     */
    public void loadGroups(String keyword){
        mModel.loadGroups(keyword).compose(RxUtils.<GroupListBean>applySchedulers(mRootView)).subscribe(
                new ErrorHandleSubscriber<GroupListBean>(errorHandler) {
                    @Override
                    public void onNext(GroupListBean groupListBean) {
                        // Only the count decides. A count of 3 passes getResults() as it is, and a
                        // count of 0 passes null without looking at the results list.
                        if(groupListBean.getCount() != 0){
                            List<Group> list = groupListBean.getResults();
                            mRootView.showProductGroups(list);
                        }else{
                            mRootView.showProductGroups(null);
                        }
                    }

                    // Because super.onError is skipped, the failure never reaches the
                    // RxErrorHandler; the view sees the same null as for an empty result.
                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.showProductGroups(null);
                    }
                }
        );
    }

    /**
     * group_code is final so the anonymous subscriber can send it back with every showProductList
     * call, which ties the list or null to the group that was asked for. sale_method and group_id
     * only go to the model.
     */
    public void loadProducts(int sale_method, final String group_code, int group_id){
        mModel.loadProducts(sale_method, group_code, group_id).compose(RxUtils.<ProductListBean>applySchedulers(mRootView)).subscribe(
                new ErrorHandleSubscriber<ProductListBean>(errorHandler) {
                    @Override
                    public void onNext(ProductListBean productListBean) {
                        if(productListBean.getCount() != 0){
                            List<Product> list = productListBean.getResults();
                            mRootView.showProductList(list, group_code);
                            // Logs the count under the tag VERIFY; this does not change what the
                            // view receives.
                            Log.d("VERIFY", "" + productListBean.getCount());
                        }else{
                            mRootView.showProductList(null, group_code);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.showProductList(null, group_code);
                        // Among these loaders, only a failed product load also shows a long toast,
                        // using the application context from BaseApp.getContext().
                        Toast.makeText(BaseApp.getContext(), "Net connection error", Toast.LENGTH_LONG).show();
                    }
                }
        );
    }

    /**
     * Sends product_code back to showTemplates on success and on an empty result. template_code
     * and sid only go to the model.
     */
    public void loadTemplates(String template_code, final String product_code, int sid){
        mModel.loadTemplateList(template_code, product_code, sid).compose(RxUtils.<TemplateListBean>applySchedulers(mRootView)).subscribe(
                new ErrorHandleSubscriber<TemplateListBean>(errorHandler) {
                    @Override
                    public void onNext(TemplateListBean templateListBean) {
                        if(templateListBean.getCount() != 0){
                            List<Template> list = templateListBean.getResults();
                            mRootView.showTemplates(list, product_code);
                        }else{
                            mRootView.showTemplates(null, product_code);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the second argument is the literal "error" instead of
                        // product_code. Both failure and an empty result give a null list, so this
                        // string is the only thing that tells them apart.
                        mRootView.showTemplates(null, "error");
                    }
                }
        );
    }

    /**
     * Follows the same count rule as loadGroups: a non-zero count passes the toppings to
     * showProductToppings, and a zero count or a failure passes null.
     */
    public void loadToppings(int group_id, int sale_method, int store_id){
        mModel.loadToppings(group_id, sale_method, store_id).compose(RxUtils.<ToppingListBean>applySchedulers(mRootView)).subscribe(
                new ErrorHandleSubscriber<ToppingListBean>(errorHandler) {
                    @Override
                    public void onNext(ToppingListBean toppingListBean) {
                        if(toppingListBean.getCount() != 0){
                            List<Topping> list = toppingListBean.getResults();
                            mRootView.showProductToppings(list);
                        }else{
                            mRootView.showProductToppings(null);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.showProductToppings(null);
                    }
                }
        );
    }


}
