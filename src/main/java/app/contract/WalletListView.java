/*
 * View contract that shows a wallet amount with its latest credit and returns a list from the
 * wallets it is given.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.order.WalletBean;

import java.util.List;

public interface WalletListView extends IView {
    void showWalletAmount(String amount,float latestCredit);

    List<WalletBean> filterWalletList(List<WalletBean> list);
}
