/*
 * View contract for rewards terms: one callback takes a raw BaseResponse, the other a
 * RewardsTermsConditionsRetBean.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.order.RewardsTermsConditionsRetBean;

public interface RewardsTermsView extends IView {
    void showTermsResponse(BaseResponse response);

    void showTerms(RewardsTermsConditionsRetBean termsConditionsRetBean);
}
