/*
 * View contract for member settings, showing member reward data and receiving an invitation-code
 * result paired with a voucher id.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.login.MemberRewardRetBean;
import com.ixririo.shop.mvp.http.entity.voucher.InvicodeRetBean;

public interface MemberSetView extends IView {
    void showMemberReward(MemberRewardRetBean memberRewardRetBean);
    void onInvicode(InvicodeRetBean invicodeRetBean, int voucherId);
}
