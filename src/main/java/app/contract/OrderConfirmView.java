/*
 * View contract for order confirmation and the widest one here. Templates and products arrive
 * keyed by an order id, and raw BaseResponse and transaction results arrive as they are. Outlet,
 * member and Invicode data are also passed in, and message, error, notice and submit text each
 * have their own string callback. filterConfirmWallets is the only member that returns a value: it
 * hands a wallet list back to its caller.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.login.MemberBean;
import com.ixririo.shop.mvp.http.entity.order.GrabWalletBean;
import com.ixririo.shop.mvp.http.entity.order.TransactionRetEntityBean;
import com.ixririo.shop.mvp.http.entity.order.WalletBean;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.TemplateListBean;
import com.ixririo.shop.mvp.http.entity.voucher.Invicode;

import java.util.List;

public interface OrderConfirmView extends IView {
    /**
     * The orderId string ties the template to one order; showConfirmProducts takes the same id
     * alongside its product list.
     */
    void showConfirmTemplate(TemplateListBean templateListBean, String orderId);

    void showConfirmResponse(BaseResponse message);

    void showConfirmMessage(String message);

    void showTransaction(TransactionRetEntityBean message);

    void showConfirmError(String message);

    List<WalletBean> filterConfirmWallets(List<WalletBean> wallets);

    void showConfirmNotice(String message);

    void showConfirmProducts(List<Product> productList, String orderId);

    void showConfirmGrab(GrabWalletBean grabWallet);

    void showConfirmOutlet(Outlet outlet);

    void showConfirmMember(MemberBean memberBean);

    void showInvicodes(List<Invicode> invicodes);

    void showConfirmOutletDetail(Outlet outlet);

    void showSubmitMessage(String message);
}
