/*
 * View contract that receives a UserBean to show a user, or a list of cart products.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.login.UserBean;
import com.ixririo.shop.mvp.http.entity.product.Product;

import java.util.List;

public interface UserView extends IView {
    void showUser(UserBean user);

    void showCartProducts(List<Product> products);
}
