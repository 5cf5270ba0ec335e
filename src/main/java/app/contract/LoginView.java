/*
 * View contract for login: it validates a phone number, receives login, register, phone-check and
 * verification results, shows messages and navigates to a given activity class.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.login.MemberVerifyBean;

public interface LoginView extends IView {
    boolean isValidPhone(String phone);
    void onLoginResult(BaseResponse baseResponse);
    void onRegisterResult(BaseResponse baseResponse);
    void onVerifySuccess(MemberVerifyBean memberVerifyBean);
    void showMessage(String message);
    void onPhoneChecked(String response);
    void navigateTo(Class activity);
}
