/*
 * View contract for member login and info: checkPhone returns a boolean for a phone string, while
 * the other three callbacks receive member data or a message.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.BaseMessage;
import com.ixririo.shop.mvp.http.entity.login.MemberBean;

public interface MemberView extends IView {
    boolean checkPhone(String phone);

    void showMemberLogin(MemberBean memberBean, String phone);

    void showMemberMessage(BaseMessage message);

    void showMemberInfo(MemberBean memberBean);
}
