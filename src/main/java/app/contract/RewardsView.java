/*
 * View contract with two callbacks that each receive a RewardsRetBean, for the rewards or their
 * detail.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.order.RewardsRetBean;

public interface RewardsView extends IView {

    void showRewards(RewardsRetBean rewardsRetBean);

    void showRewardsDetail(RewardsRetBean rewardsRetBean);
}
