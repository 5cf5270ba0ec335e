/*
 * Provides the splash screen's data calls. Each method looks up MiscApi through the repository
 * manager inherited from BaseModel and returns that service's Observable unchanged, so the
 * subscriber handles scheduling and errors.
 */
package com.ixririo.shop.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.ixririo.shop.mvp.http.entity.login.MemberVerifyBean;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingListBean;

import io.reactivex.Observable;

import app.di2.ServiceLocator;

import app.contract.SplashModel2;

import app.api.MiscApi;

public class SplashModel extends BaseModel implements SplashModel2 {

    public SplashModel(ServiceLocator serviceManager) {
        super(serviceManager);
    }

    @Override
    public Observable<AdvertisingListBean> getAdvertisingList(int group) {
        return mRepositoryManager.getService(MiscApi.class).getOpenAdvertising(group);
    }

    @Override
    public Observable<MemberVerifyBean> verifyMember(String firebase, String mobileNo) {
        // Passes both strings to obtainToken in the order received, and its result is typed as
        // MemberVerifyBean.
        return mRepositoryManager.getService(MiscApi.class).obtainToken(firebase, mobileNo);
    }
}
