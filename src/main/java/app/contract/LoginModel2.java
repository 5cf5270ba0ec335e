/*
 * Login data contract in which each method returns an RxJava Observable emitting the server reply
 * for password login, registration, password reset, SMS code request, account check or member
 * verification.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.login.CodeBean;
import com.ixririo.shop.mvp.http.entity.login.JWTBean;
import com.ixririo.shop.mvp.http.entity.login.MemberVerifyBean;
import com.ixririo.shop.mvp.http.entity.login.RegisterBean;

import io.reactivex.Observable;

public interface LoginModel2 extends IModel {
    Observable<BaseResponse<JWTBean>> loginByPassword(String mobile, String password);
    /**
     * register takes a token besides the SMS code, while registerSimple takes only mobile,
     * password and SMS code.
     */
    Observable<BaseResponse<RegisterBean>> register(String mobile, String password, String token, String smsCode);
    Observable<BaseResponse<RegisterBean>> registerSimple(String mobile, String password, String smsCode);
    Observable<BaseResponse> forgetPassword(String mobile);
    Observable<CodeBean> getSmsCode(String mobile);
    Observable<BaseResponse> checkAccount(String mobile);
    Observable<MemberVerifyBean> verifyMember(String appCode, String osCode, String mobile, String imei, String wxOpenid);
}
