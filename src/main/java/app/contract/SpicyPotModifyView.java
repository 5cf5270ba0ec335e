/*
 * View contract that displays topping and product group lists, declaring the same two methods as
 * SearchProductView.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.product.Group;
import com.ixririo.shop.mvp.http.entity.product.Topping;

import java.util.List;

public interface SpicyPotModifyView extends IView {
    void showToppings(List<Topping> toppingList);
    void showGroups(List<Group> groupList);
}
