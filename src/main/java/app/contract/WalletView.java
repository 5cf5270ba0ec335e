/*
 * View contract for the wallet screen. Its callbacks take a top-up amount, an advertisement list
 * or a grab wallet. filterWallets is the only member that hands data back, returning a list for
 * the wallets it receives.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingBean;
import com.ixririo.shop.mvp.http.entity.order.GrabWalletBean;
import com.ixririo.shop.mvp.http.entity.order.TopupAmountBean;
import com.ixririo.shop.mvp.http.entity.order.WalletBean;

import java.util.List;

public interface WalletView extends IView {
    void showTopupAmount(TopupAmountBean bean);

    List<WalletBean> filterWallets(List<WalletBean> list);

    void showAdvertisements(List<AdvertisingBean> list);

    void showGrabWallet(GrabWalletBean grabWalletBean);
}
