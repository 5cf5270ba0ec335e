/*
 * View contract for product management that can clear its product list or show a new one.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.product.Product;

import java.util.List;

public interface ManageProductView extends IView {
    void clearProducts();
    void showProducts(List<Product> productList);
}
