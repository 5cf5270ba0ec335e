/*
 * Model contract returning RxJava Observables. Toppings are paged by page, limit and an int
 * category, and products by page, name and an int category. Groups are fetched by name, and
 * templates by a category string, a type and a position.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.product.GroupListBean;
import com.ixririo.shop.mvp.http.entity.product.ProductListBean;
import com.ixririo.shop.mvp.http.entity.product.TemplateListBean;
import com.ixririo.shop.mvp.http.entity.product.ToppingListBean;

import io.reactivex.Observable;

public interface ProductListModel extends IModel {
    Observable<ToppingListBean> loadToppings(int page, int limit, int category);

    Observable<ProductListBean> loadProducts(int page, String name, int category);

    Observable<GroupListBean> loadGroups(String name);

    Observable<TemplateListBean> loadTemplateList(String category, String type, int position);
}
