/*
 * View contract for a delivery screen whose callbacks receive a delivery date, a time, a grab
 * wallet, a message, an outlet or delivery settings.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.order.GrabWalletBean;
import com.ixririo.shop.mvp.http.entity.order.WalletBean;
import com.ixririo.shop.mvp.http.entity.outlet.DeliverySet;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;

import java.util.List;

public interface DeliveryView extends IView {
    void showDeliveryAddress(String deliveryDate);

    void showDeliveryTime(String time);

    /**
     * The only member here that returns a value: the caller passes in a wallet list and uses the
     * list that comes back.
     */
    List<WalletBean> filterDeliveryWallets(List<WalletBean> wallets);

    void showDeliveryGrab(GrabWalletBean grabWallet);

    void showDeliveryMessage(String message);

    void showDeliveryOutlet(Outlet outlet);

    void showDeliverySet(DeliverySet deliverySet);
}
