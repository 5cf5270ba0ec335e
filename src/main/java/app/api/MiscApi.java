/*
 * Declares Retrofit calls for assorted lookups: opening, per-outlet and top-up advertising,
 * product templates, outlet categories fetched from a URL the caller supplies, and a token request
 * that posts username and password as form fields. Each method returns a cold RxJava Observable,
 * so no request goes out until something subscribes to it.
 */
package app.api;

import com.ixririo.shop.mvp.http.entity.login.MemberVerifyBean;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingListBean;
import com.ixririo.shop.mvp.http.entity.outlet.OutletCatBean;
import com.ixririo.shop.mvp.http.entity.product.TemplateListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MiscApi {

    /**
     * 开屏广告
     */
    @GET("/api/v1/product/open_adv/")
    Observable<AdvertisingListBean> getOpenAdvertising(
            @Query("page_size") int page_size);

    /**
     * 商品种类
     */
    @GET("/api/v1/product/template/?page_size=999")
    Observable<TemplateListBean> getProductTemplates();

    /**
     * 商户种类
     */
    @GET
    Observable<OutletCatBean> getOutletCategories(
            @Url String url);

    /**
     * Both ints are always sent as query parameters. For example, page_size 10 and outlet_id 3
     * give /api/v1/product/advertising/?page_size=10&outlet_id=3.
     */
    @GET("/api/v1/product/advertising/")
    Observable<AdvertisingListBean> getAdvertising(
            @Query("page_size") int page_size,
            @Query("outlet_id") int outlet_id);

    /**
     * 充值图片
     */
    @GET("/api/v1/product/getTopupImgs/")
    Observable<AdvertisingListBean> getTopupImages(
            @Query("page_size") int page_size);

    /**
     * 登陆
     */
    @POST("/api/v1/member/obtaintoken/")
    @FormUrlEncoded
    Observable<MemberVerifyBean> obtainToken(
            @Field("username") String username,
            @Field("password") String password);

}
