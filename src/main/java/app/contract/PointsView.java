/*
 * View contract whose two callbacks both receive a PointsRetBean, once as detail and once as
 * summary.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.order.PointsRetBean;

public interface PointsView extends IView {
    void showPointsDetail(PointsRetBean pointsRetBean);

    void showPointsSummary(PointsRetBean pointsRetBean);
}
