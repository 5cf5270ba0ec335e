/*
 * View contract with two callbacks, one taking a topping list and the other a group list.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.product.Group;
import com.ixririo.shop.mvp.http.entity.product.Topping;

import java.util.List;

public interface ToppingView extends IView {


    void showToppings(List<Topping> list);

    void showGroups(List<Group> list);
}
