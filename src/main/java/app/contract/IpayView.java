/*
 * View contract for the pay screen: it filters a wallet list and returns the wallets it keeps, and
 * displays pay merchants, advertisements and a pay record.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingBean;
import com.ixririo.shop.mvp.http.entity.order.IpayRecord;
import com.ixririo.shop.mvp.http.entity.order.PayMerchant;
import com.ixririo.shop.mvp.http.entity.order.WalletBean;

import java.util.List;

public interface IpayView extends IView {
    List<WalletBean> filterWallets(List<WalletBean> wallets);
    void showPayMerchants(List<PayMerchant> payMerchants);
    void showAdvertising(List<AdvertisingBean> advertisings);
    void showIpayRecord(IpayRecord ipayRecord);
}
