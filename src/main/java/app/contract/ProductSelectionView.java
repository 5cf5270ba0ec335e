/*
 * View contract for product selection: topping and group lists arrive on their own, while product
 * and template lists each come with a category string. It has the same four shapes as ProductView
 * under different method names.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.product.Group;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.Template;
import com.ixririo.shop.mvp.http.entity.product.Topping;

import java.util.List;

public interface ProductSelectionView extends IView {


    void showSelectionToppings(List<Topping> list);

    void showSelectionGroups(List<Group> list);

    void showSelectionProducts(List<Product> list, String category);

    void showSelectionTemplates(List<Template> list, String category);
}
