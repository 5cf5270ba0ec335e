/*
 * A login and registration model in which each method takes the MemberApi service from the
 * inherited repository manager and returns one endpoint's Observable unchanged. Several method
 * names differ from the endpoint they call, so the endpoint in the body decides which request goes
 * out. No state is kept between calls.
 */
package com.ixririo.shop.mvp.model;

import android.util.Log;

import com.jess.arms.mvp.BaseModel;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.login.CodeBean;
import com.ixririo.shop.mvp.http.entity.login.JWTBean;
import com.ixririo.shop.mvp.http.entity.login.MemberVerifyBean;
import com.ixririo.shop.mvp.http.entity.login.RegisterBean;

import io.reactivex.Observable;

import app.di2.ServiceLocator;

import app.contract.LoginModel2;

import app.api.MemberApi;

/**
 * implemented the model interface
 */
public class LoginModel extends BaseModel implements LoginModel2 {
    public LoginModel(ServiceLocator serviceLocator) {
        super(serviceLocator);
    }

    @Override
    public Observable<BaseResponse> checkAccount(String mobile) {
        // The mobile number is the only argument sent to checkMobile.
        return this.mRepositoryManager.getService(MemberApi.class).checkMobile(mobile);
    }

    @Override
    public Observable<MemberVerifyBean> verifyMember(String mobile, String code, String password, String name, String inviteCode) {
        // All five strings go to loginVerifyCode in the same order, with inviteCode last.
        return this.mRepositoryManager.getService(MemberApi.class).loginVerifyCode(mobile, code, password, name, inviteCode);
    }

    @Override
    public Observable<BaseResponse<RegisterBean>> register(String mobile, String code, String password, String inviteCode) {
        return this.mRepositoryManager.getService(MemberApi.class).register(mobile, code, password, inviteCode);
    }

    /**
     * Logs the repository manager's toString under the tag "DEBUGREG", then sends mobile, code and
     * password to modifyPassword.
     */
    @Override
    public Observable<BaseResponse<RegisterBean>> registerSimple(String mobile, String code, String password) {
        Log.d("DEBUGREG",this.mRepositoryManager.toString());
        return this.mRepositoryManager.getService(MemberApi.class).modifyPassword(mobile, code, password);
    }

    @Override
    public Observable<BaseResponse> forgetPassword(String code) {
        // The single code argument goes to checkInviteCode.
        return this.mRepositoryManager.getService(MemberApi.class).checkInviteCode(code);
    }

    @Override
    public Observable<CodeBean> getSmsCode(String url) {
        // The caller supplies the whole URL, which getCodeByUrl uses as is.
        return this.mRepositoryManager.getService(MemberApi.class).getCodeByUrl(url);
    }

    @Override
    public Observable<BaseResponse<JWTBean>> loginByPassword(String account, String password) {
        return this.mRepositoryManager.getService(MemberApi.class).login(account, password);
    }
}
