/*
 * View contract for cart screens: its callbacks receive a cart amount together with its AmountView
 * widget and SqlCartBean, a store list, or a message string.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.cart.SqlCartBean;
import com.ixririo.shop.mvp.http.entity.cart.StoreBean;
import com.ixririo.shop.mvp.ui.widget.AmountView;

import java.util.List;

public interface CartListView extends IView {
    void showCartAmount(AmountView mAmountView, SqlCartBean cartBean, Integer amount);

    void showStores(List<StoreBean> storeList);

    void showCartMessage(String message);
}
