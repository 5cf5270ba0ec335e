/*
 * Model contract that loads stores as an RxJava Observable of a BaseResponse wrapping a store
 * list.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.cart.StoreBean;

import io.reactivex.Observable;

import java.util.List;

public interface StoreModel extends IModel {
    Observable<BaseResponse<List<StoreBean>>> loadStores();
}
