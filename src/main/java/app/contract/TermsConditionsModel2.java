/*
 * View contract that displays a fetched terms-and-conditions result.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.voucher.TermsConditionsRetBean;

public interface TermsConditionsModel2 extends IView {
    void showTermsConditions(TermsConditionsRetBean result);
}
