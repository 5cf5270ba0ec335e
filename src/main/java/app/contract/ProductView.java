/*
 * View contract that takes topping and group lists, plus product and template lists each paired
 * with a category string; ProductSelectionView declares the same four shapes.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.product.Group;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.Template;
import com.ixririo.shop.mvp.http.entity.product.Topping;

import java.util.List;

public interface ProductView extends IView {

    void showProductToppings(List<Topping> list);

    void showProductGroups(List<Group> list);

    void showProductList(List<Product> list, String category);

    void showTemplates(List<Template> list, String category);
}
