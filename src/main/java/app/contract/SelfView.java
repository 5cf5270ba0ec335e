/*
 * View contract that shows a member's details and generic results, filters a wallet list and
 * returns the wallets it keeps, and declares the same five electronic-sign callbacks as
 * ElectronicSignView2 without extending that interface.
 */
package app.contract;

import android.view.View;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.login.MemberBean;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSign;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSignCellRetBean;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSignRetBean;
import com.ixririo.shop.mvp.http.entity.order.WalletBean;

import java.util.List;

public interface SelfView extends IView {
    void showMember(MemberBean memberBean);
    void showResult(BaseResponse baseResponse);
    List<WalletBean> filterWallets(List<WalletBean> wallets);
    void showElectronicSign(ElectronicSignRetBean electronicSignRetBean);
    void showSignCell(ElectronicSignCellRetBean electronicSignCellRetBean);
    void showSignCellStatus(ElectronicSignCellRetBean electronicSignCellRetBean);
    void showSignCellDetail(ElectronicSignCellRetBean electronicSignCellRetBean);
    /**
     * The signature matches ElectronicSignView2.onElectronicSign exactly, so one class
     * implementing both interfaces satisfies both with a single method.
     */
    void onElectronicSign(BaseResponse baseResponse, View view, ElectronicSign electronicSign);
}
