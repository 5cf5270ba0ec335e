/*
 * Model contract that loads an outlet list for a postcode as an RxJava Observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.outlet.OutletListBean;

import io.reactivex.Observable;

public interface OutletListModel extends IModel {
    Observable<OutletListBean> loadOutletList(String postcode);
}
