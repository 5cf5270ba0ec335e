/*
 * Model contract that fetches terms and conditions as an Observable, keyed by a voucher id and an
 * order id.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.voucher.TermsConditionsRetBean;

import io.reactivex.Observable;

public interface TermsConditionsContract extends IModel {
    Observable<TermsConditionsRetBean> getTermsConditions(int voucherId,int orderId);
}
