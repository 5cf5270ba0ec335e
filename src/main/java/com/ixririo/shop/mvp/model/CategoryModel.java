/*
 * A model for the HomeModel contract whose three methods each take the MiscApi service from the
 * inherited repository manager and return one call's Observable directly. The calls fetch product
 * templates, advertising for a position and page, and outlet categories for a tag. No results are
 * cached or transformed here.
 */
package com.ixririo.shop.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingListBean;
import com.ixririo.shop.mvp.http.entity.outlet.OutletCatBean;
import com.ixririo.shop.mvp.http.entity.product.TemplateListBean;

import io.reactivex.Observable;

import app.di2.ServiceLocator;

import app.contract.HomeModel;

import app.api.MiscApi;

/**
 * implemented the model interface
 */
public class CategoryModel extends BaseModel implements HomeModel {
    public CategoryModel(ServiceLocator serviceLocator) {
        super(serviceLocator);
    }

    @Override
    public Observable<TemplateListBean> loadTemplates() {
        return this.mRepositoryManager.getService(MiscApi.class).getProductTemplates();
    }

    @Override
    public Observable<AdvertisingListBean> loadAdvertisements(int position, int page) {
        // Position and page reach getAdvertising in the same order and unchanged.
        return this.mRepositoryManager.getService(MiscApi.class).getAdvertising(position, page);
    }

    @Override
    public Observable<OutletCatBean> loadOutlets(String tag) {
        return this.mRepositoryManager.getService(MiscApi.class).getOutletCategories(tag);
    }
}
