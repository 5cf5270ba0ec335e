/*
 * Declares Retrofit calls for the outlet list. Both fix page_size=999 in the path. The second also
 * appends pickup_choice_list, which Retrofit leaves out when the argument is null.
 */
package app.api;

import com.ixririo.shop.mvp.http.entity.outlet.OutletListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OutletApi {

    /**
     * 商户列表
     */
    @GET("/api/v1/outlet/outlet-simple-cat/?page_size=999")
    Observable<OutletListBean> getOutletList();

    /**
     * 商户列表
     */
    @GET("/api/v1/outlet/outlet-simple-cat/?page_size=999")
    Observable<OutletListBean> getOutletListByPickup(
            @Query("pickup_choice_list") String pickup_choice_list);

}
