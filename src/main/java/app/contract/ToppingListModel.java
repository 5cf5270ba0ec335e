/*
 * Model contract returning RxJava Observables. Toppings are paged by page, limit and category,
 * products by page, name and category, and groups are fetched by name. Template items come by
 * group id, item id and page number. It mirrors ProductListModel except for the template query,
 * which takes ids and a page instead of category, type and position.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.product.GroupListBean;
import com.ixririo.shop.mvp.http.entity.product.ProductListBean;
import com.ixririo.shop.mvp.http.entity.product.TemplateListBean;
import com.ixririo.shop.mvp.http.entity.product.ToppingListBean;

import io.reactivex.Observable;

public interface ToppingListModel extends IModel {
    Observable<ToppingListBean> loadToppingList(int page, int limit, int category);

    Observable<ProductListBean> loadProductList(int page, String name, int category);

    Observable<GroupListBean> loadGroupList(String name);

    Observable<TemplateListBean> loadTemplateItems(String groupId, String itemId, int pageNo);
}
