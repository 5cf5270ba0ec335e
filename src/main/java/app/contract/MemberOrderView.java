/*
 * View contract for member orders whose callbacks take an order summary, a member, or Invicode
 * results, either confirmed or entered, each tagged with an int position.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.login.MemberBean;
import com.ixririo.shop.mvp.http.entity.order.OrderJsonBean;
import com.ixririo.shop.mvp.http.entity.voucher.InvicodeRetBean;

public interface MemberOrderView extends IView {
    void showOrderSummary(OrderJsonBean orderJsonBean);

    void showInvicodeConfirm(InvicodeRetBean message, int position);

    void showMember(MemberBean member);

    void showInvicodeEntered(InvicodeRetBean message, int position);
}
