/*
 * Drives the member screens' phone check, profile load, verification-code request and
 * registration. Each public method asks the injected UserModel for an Observable, applies
 * RxUtils.applySchedulers bound to the view, and subscribes with an ErrorHandleSubscriber so that
 * failures go to the injected RxErrorHandler. onNext then picks which MemberView callback to call.
 * The constructor takes only the view, so userModel and errorHandler are filled by field injection
 * after construction and must be set before any method runs.
 */
package com.ixririo.shop.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.BaseMessage;
import com.ixririo.shop.mvp.http.entity.login.CodeBean;
import com.ixririo.shop.mvp.http.entity.login.MemberBean;
import com.ixririo.shop.mvp.http.entity.login.MemberRetBean;
import com.ixririo.shop.mvp.model.UserModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import app.contract.MemberView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AppSetPresenter extends BasePresenter<IModel, MemberView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    UserModel userModel;

    @Inject
    public AppSetPresenter(MemberView rootView) {
        super(rootView);
    }

    /**
     * The mobile number reaches UserApi.isMemberExisted through UserModel.getMessage.
     */
    public void sendMessage(String mobile) {
        userModel.getMessage(mobile).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseMessage>(errorHandler) {
                    @Override
                    public void onNext(BaseMessage bean) {
                        if (bean != null) {
                            mRootView.showMemberMessage(bean);
                        } else {
                            // A null bean gets a fixed connection-error text instead of reaching
                            // showMemberMessage.
                            mRootView.showMessage("Net connection error");

                        }
                    }
                });
    }

    public void loadMember(String username) {
        userModel.getMember(username).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MemberRetBean>(errorHandler) {
                    @Override
                    public void onNext(MemberRetBean bean) {
                        // Only the first result is shown. An empty list is treated like a missing
                        // one.
                        if (bean.getResults() != null && !bean.getResults().isEmpty()) {
                            mRootView.showMemberInfo(bean.getResults().get(0));
                        } else {
                            mRootView.showMessage("Net connect error");

                        }
                    }
                });
    }

    public void sendVerifyCode(String mobile) {
        userModel.getVerifyCode(mobile).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<CodeBean>(errorHandler) {
                    @Override
                    public void onNext(CodeBean bean) {
                        // Only a response code exactly equal to OK counts as success: the code
                        // goes to checkPhone and a confirmation is shown. Any other code,
                        // including null, shows the server's responseDescription instead.
                        if (bean.getResponseCode() != null && bean.getResponseCode().equals("OK")) {
                            mRootView.checkPhone(bean.getResponseCode() + "");
                            mRootView.showMessage("Verify code has been sended to your mobile");
                        } else {
                            mRootView.showMessage(bean.getResponseDescription());
                        }
                    }
                });
    }


    /**
     * countryId is passed into UserModel's func slot.
     */
    public void registerMember(int id, String mobileNo, int countryId, String firstName, String lastName, String user, String otp) {
        userModel.registerMember(id, mobileNo, countryId, firstName, lastName, user, otp).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MemberBean>(errorHandler) {
                    @Override
                    public void onNext(MemberBean bean) {
                        // Both branches call showMemberLogin with the bean and the user string, so
                        // the view hears back when either mobile_no or msg is non-null. When both
                        // are null, onNext does nothing and the view gets no callback.
                        if (bean.getMobile_no() != null) {
                            mRootView.showMemberLogin(bean, user);
                        } else if (bean.getMsg() != null) {
                            mRootView.showMemberLogin(bean, user);
                        }
                    }
                });
    }
}
