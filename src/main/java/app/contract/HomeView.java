/*
 * View contract with three callbacks that take outlet categories, a list of advertisements and a
 * template list bean; OutletCatBean and TemplateListBean are the same types HomeModel's
 * Observables emit.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingBean;
import com.ixririo.shop.mvp.http.entity.outlet.OutletCatBean;
import com.ixririo.shop.mvp.http.entity.product.TemplateListBean;

import java.util.List;

public interface HomeView extends IView {
    void showOutletCategories(OutletCatBean response);

    void showHomeAdvertisements(List<AdvertisingBean> response);

    void showHomeTemplates(TemplateListBean response);
}
