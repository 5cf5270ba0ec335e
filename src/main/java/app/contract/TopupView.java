/*
 * View contract for top-up: it receives a grab wallet result and top-up amounts, shows
 * advertisements, and filters a wallet list, returning the wallets it keeps.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingBean;
import com.ixririo.shop.mvp.http.entity.order.GrabWalletBean;
import com.ixririo.shop.mvp.http.entity.order.TopupAmountBean;
import com.ixririo.shop.mvp.http.entity.order.WalletBean;

import java.util.List;

public interface TopupView extends IView {
    void onGrabWallet(GrabWalletBean grabWalletBean);
    void onTopupAmount(TopupAmountBean topupAmountBean);
    void showAdvertising(List<AdvertisingBean> advertisings);
    List<WalletBean> filterWallets(List<WalletBean> wallets);
}
