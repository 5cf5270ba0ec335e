/*
 * View contract for building an order. Its callbacks receive products, a template, outlet detail,
 * a postcode, Invicode results tagged with an int type, and order outcomes split between result
 * and payment. Message and error strings come through separate callbacks.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.order.OrderJsonBean;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.TemplateListBean;
import com.ixririo.shop.mvp.http.entity.voucher.InvicodeRetBean;

import java.util.List;

public interface OrderView extends IView {

    void showProductsForOrder(List<Product> products, String order);

    void showProducts(List<Product> productList);

    void showTemplate(TemplateListBean templateListBean);

    void showOutletDetail(Outlet outlet);

    void showInvicodeResult(InvicodeRetBean retBean, int type);

    void showOrderMessage(String message);

    void showOrderAddress(String postcode);

    /**
     * This method and showOrderPayment have the same signature, an OrderJsonBean plus an order
     * string; only the method name tells the two outcomes apart.
     */
    void showOrderResult(OrderJsonBean message, String order);

    void showOrderPayment(OrderJsonBean message, String order);

    void showOrderNumber(String order);

    void showOrderError(String message);
}
