/*
 * View contract for the main ordering screen, receiving products for a tab, toppings, outlets, the
 * current outlet, delivery settings, generic results, messages and order updates.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.outlet.DeliverySet;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.Topping;
import com.ixririo.shop.mvp.http.entity.voucher.InvicodeRetBean;

import java.util.List;

public interface MainView extends IView {
    void showProducts(List<Product> productList, String tabObj);
    void showToppings(List<Topping> toppingList);
    void showOutlets(List<Outlet> outletList);
    void showOutlet(Outlet currentOutlet);
    void showDeliverySet(DeliverySet deliverySet);
    void showResult(BaseResponse baseResponse);
    void showMessage(String message);
    void onOrderUpdated(String message);
    /**
     * Both invitation-code callbacks take the same two parameters, the returned bean and a voucher
     * id; only the method name tells them apart.
     */
    void onInvicodeResult(InvicodeRetBean invicodeBean, int voucherId);
    void onInvicodeRetrieved(InvicodeRetBean invicodeBean, int voucherId);
}
