/*
 * A cart model with one query. loadStores takes the CartApi service from the inherited repository
 * manager, calls getCartList and returns that Observable of a BaseResponse wrapping the store list
 * unchanged.
 */
package com.ixririo.shop.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.cart.StoreBean;

import io.reactivex.Observable;

import java.util.List;

import app.di2.ServiceLocator;

import app.contract.StoreModel;

import app.api.CartApi;

/**
 * implemented the model interface
 */
public class CartModel extends BaseModel implements StoreModel {
    public CartModel(ServiceLocator serviceLocator) {
        super(serviceLocator);
    }

    @Override
    public Observable<BaseResponse<List<StoreBean>>> loadStores() {
        return this.mRepositoryManager.getService(CartApi.class).getCartList();
    }
}
