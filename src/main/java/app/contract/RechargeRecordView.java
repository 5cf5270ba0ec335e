/*
 * View contract whose two callbacks both receive a RechargeRecordRetBean, once as records and once
 * as detail.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.order.RechargeRecordRetBean;

public interface RechargeRecordView extends IView {
    void showRechargeRecords(RechargeRecordRetBean rechargeRecordRetBean);

    void showRechargeDetail(RechargeRecordRetBean rechargeRecordRetBean);
}
