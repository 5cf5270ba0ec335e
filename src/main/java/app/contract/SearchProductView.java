/*
 * View contract for product search that displays a topping list and a product group list.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.product.Group;
import com.ixririo.shop.mvp.http.entity.product.Topping;

import java.util.List;

public interface SearchProductView extends IView {
    void showToppings(List<Topping> toppingList);
    void showGroups(List<Group> groupList);
}
