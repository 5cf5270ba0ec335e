/*
 * A model for ToppingListModel whose four overrides call the same ProductApi endpoints as
 * ProductModel's direct methods, getToppings, getProducts, getProductGroup and getTemplates, and
 * return each Observable unchanged. The parameter names differ from ProductModel's, but their
 * positions and the values sent match, so both models issue identical requests.
 */
package com.ixririo.shop.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.ixririo.shop.mvp.http.entity.product.GroupListBean;
import com.ixririo.shop.mvp.http.entity.product.ProductListBean;
import com.ixririo.shop.mvp.http.entity.product.TemplateListBean;
import com.ixririo.shop.mvp.http.entity.product.ToppingListBean;

import io.reactivex.Observable;

import app.di2.ServiceLocator;

import app.contract.ToppingListModel;

import app.api.ProductApi;

/**
 * implemented the model interface
 */
public class ProductModifyModel extends BaseModel implements ToppingListModel {
    public ProductModifyModel(ServiceLocator serviceLocator) {
        super(serviceLocator);
    }

    @Override
    public Observable<ToppingListBean> loadToppingList(int catId, int input, int limit) {
        // input is sent in the position where ProductModel sends page.
        return this.mRepositoryManager.getService(ProductApi.class).getToppings(catId, input, limit);
    }

    @Override
    public Observable<ProductListBean> loadProductList(int catId, String token, int page) {
        return this.mRepositoryManager.getService(ProductApi.class).getProducts( catId, token,page);
    }

    @Override
    public Observable<GroupListBean> loadGroupList(String extra) {
        return this.mRepositoryManager.getService(ProductApi.class).getProductGroup(extra);
    }

    @Override
    public Observable<TemplateListBean> loadTemplateItems(String appKey, String devToken, int sign) {
        // sign is sent in the position where ProductModel sends limit.
        return this.mRepositoryManager.getService(ProductApi.class).getTemplates( appKey, devToken,sign);
    }
}
