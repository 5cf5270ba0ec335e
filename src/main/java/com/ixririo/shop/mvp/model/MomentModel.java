/*
 * A model for MomentContract whose single method takes the MomentsApi service from the inherited
 * repository manager and returns the Observable of createMoment.
 */
package com.ixririo.shop.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.ixririo.shop.mvp.http.entity.BaseResponse;

import io.reactivex.Observable;

import app.di2.ServiceLocator;

import app.contract.MomentContract;

import app.api.MomentsApi;

/**
 * implemented the model interface
 */
public class MomentModel extends BaseModel implements MomentContract {
    public MomentModel(ServiceLocator serviceLocator) {
        super(serviceLocator);
    }


    /**
     * All five strings, is_kol included, go to createMoment in the same order.
     */
    public Observable<BaseResponse> submitMoment(String token, String product_name, String token_price, String moment_image, String is_kol) {
           return this.mRepositoryManager.getService(MomentsApi.class).createMoment(token, product_name, token_price, moment_image, is_kol);
    }
}
