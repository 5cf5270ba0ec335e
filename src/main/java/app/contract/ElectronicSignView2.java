/*
 * View callbacks for electronic signing: the implementer receives the overall sign result, a
 * single sign cell, that cell's status and its detail. onElectronicSign receives the response of a
 * sign action together with the View and the ElectronicSign item it concerns.
 */
package app.contract;

import android.view.View;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSign;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSignCellRetBean;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSignRetBean;

public interface ElectronicSignView2 extends IView {
    void showElectronicSign(ElectronicSignRetBean electronicSignRetBean);
    void showSignCell(ElectronicSignCellRetBean electronicSignCellRetBean);
    void showSignCellStatus(ElectronicSignCellRetBean electronicSignCellRetBean);
    void showSignCellDetail(ElectronicSignCellRetBean electronicSignCellRetBean);
    void onElectronicSign(BaseResponse baseResponse, View view, ElectronicSign electronicSign);
}
