/*
 * View contract for product options whose two callbacks receive a topping list and a group list.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.product.Group;
import com.ixririo.shop.mvp.http.entity.product.Topping;

import java.util.List;

public interface ProductOptionView extends IView {

    void showOptionToppings(List<Topping> list);

    void showOptionGroups(List<Group> list);
}
