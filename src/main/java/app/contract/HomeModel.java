/*
 * Model contract for the home screen; each method returns an RxJava Observable: templates, a page
 * of advertisements chosen by page and limit, or outlet categories for a postcode.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingListBean;
import com.ixririo.shop.mvp.http.entity.outlet.OutletCatBean;
import com.ixririo.shop.mvp.http.entity.product.TemplateListBean;

import io.reactivex.Observable;

public interface HomeModel extends IModel {

    Observable<TemplateListBean> loadTemplates();

    Observable<AdvertisingListBean> loadAdvertisements(int page, int limit);

    Observable<OutletCatBean> loadOutlets(String postcode);
}
