/*
 * View contract with two callbacks that each receive an ElectronicSignCellRetBean, one for the
 * sign cell and one for its detail.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSignCellRetBean;

public interface ElectronicSignView extends IView {
    void showSignCell(ElectronicSignCellRetBean message);

    void showSignCellDetail(ElectronicSignCellRetBean message);
}
