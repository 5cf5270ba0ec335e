/*
 * A model for OutletListModel whose only query sends the keyword to
 * OutletApi.getOutletListByPickup, through the inherited repository manager, and returns that
 * Observable unchanged.
 */
package com.ixririo.shop.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.ixririo.shop.mvp.http.entity.outlet.OutletListBean;

import io.reactivex.Observable;

import app.di2.ServiceLocator;

import app.contract.OutletListModel;

import app.api.OutletApi;

/**
 * implemented the model interface
 */
public class OutletModel extends BaseModel implements OutletListModel {
    public OutletModel(ServiceLocator serviceLocator) {
        super(serviceLocator);
    }

    @Override
    public Observable<OutletListBean> loadOutletList(String keyword) {
        return this.mRepositoryManager.getService(OutletApi.class).getOutletListByPickup(keyword);
    }


}
