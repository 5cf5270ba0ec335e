/*
 * Declares Retrofit calls for product data: products by outlet and group, product groups,
 * templates, toppings, size toppings, delivery settings, stock checks, reward terms, address and
 * post-code changes. It also covers manage endpoints that list products, change a product's status
 * and update its details. Each method returns an RxJava Observable that sends its request on
 * subscription. GET calls pass their arguments as query parameters, and @FormUrlEncoded POST calls
 * send them as form fields.
 */
package app.api;

import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.order.RewardsTermsConditionsRetBean;
import com.ixririo.shop.mvp.http.entity.outlet.DeliverySet;
import com.ixririo.shop.mvp.http.entity.product.GroupListBean;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.ProductListBean;
import com.ixririo.shop.mvp.http.entity.product.TemplateListBean;
import com.ixririo.shop.mvp.http.entity.product.ToppingListBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * In updateProduct, price is a primitive double and is always sent, so 0.0 goes out as price=0.0.
 * The Integer and String fields are skipped when null, so a request can leave any of them out.
 */
public interface ProductApi {

    /**
     * Returns the products of one outlet, filtered by group name. A null group_name drops that
     * parameter, leaving only outlet_id and page_size in the query.
     */
    @GET("/api/v1/product/mobile/")
    Observable<ProductListBean> getProducts(
            @Query("outlet_id") int outlet_id,
            @Query("group_name") String group_name,
            @Query("page_size") int page_size);

    /**
     * 商品分组
     */
    @GET("/api/v1/product/product_group/")
    Observable<GroupListBean> getProductGroup(
            @Query("group_id") String group_id);

    /**
     * 商品模版
     */
    @GET("/api/v1/product/template/")
    Observable<TemplateListBean> getTemplates(
            @Query("plu_code") String plu_code,
            @Query("group_name") String group_name,
            @Query("page_size") int page_size);

    /**
     * 商品模版
     */
    @GET("/api/v1/product/template/?page_size=999")
    Observable<TemplateListBean> getAllTemplates();

    /**
     * 餐具加料
     */
    @GET("/api/v1/product/toppings/")
    Observable<ToppingListBean> getToppings(
            @Query("toppings_type") int toppings_type,
            @Query("page_size") int page_size,
            @Query("outlet_id") int outlet_id);

    /**
     * 订单所需餐具数量
     */
    @GET("/api/v1/product/mobile_size_toppings/")
    Observable<ProductListBean> getSizeToppings(
            @Query("outlet_id") int outlet_id,
            @Query("page_size") int page_size);

    /**
     * 配送设置
     */
    @GET("/api/v1/outlet/delivery_set/")
    Observable<DeliverySet> getDeliverySet(
            @Query("amount") float amount,
            @Query("distance") float distance,
            @Query("outlet_id") int outlet_id);

    /**
     * 检查库存
     */
    @GET("/api/v1/outlet/checkStock/")
    Observable<BaseResponse<String>> checkStock(
            @Query("order_id") int order_id);

    /**
     * 奖励条款
     */
    @GET("/api/v1/campaign/rewards_terms_conditions/")
    Observable<RewardsTermsConditionsRetBean> getRewardsTerms(
            @Query("rewards_id") int rewards_id,
            @Query("page_size") int page_size,
            @Query("page") int page);

    /**
     * 修改配送地址
     */
    @GET("/api/v1/transaction/modAddress/")
    Observable<BaseResponse<String>> modifyAddress(
            @Query("order_id") int order_id,
            @Query("address") String address,
            @Query("remark") String remark);

    @FormUrlEncoded
    @POST("/api/v1/api/v1/member/mod_post_code/")
    Observable<BaseResponse<String>> modifyPostCode(
            @Field("member_id") int member_id,
            @Field("delivery_address") String delivery_address,
            @Field("post_code") String post_code);

    /**
     * 获取商品列表（供后端使用）
     */
    @POST("/manage/product/list")
    @FormUrlEncoded
    Observable<BaseResponse<List<Product>>> getManageProducts(
            @Field("userId") Integer userId);

    /**
     * 更新商品状态
     */
    @POST("/manage/product/status")
    @FormUrlEncoded
    Observable<BaseResponse> updateProductStatus(
            @Field("productId") Integer productId,
            @Field("status") Integer status);

    /**
     * 更新商品信息
     */
    @POST("/manage/product/update")
    @FormUrlEncoded
    Observable<BaseResponse<Product>> updateProduct(
            @Field("id") Integer id,
            @Field("categoryId") Integer categoryId,
            @Field("name") String name,
            @Field("subtitle") String subtitle,
            @Field("mainImage") String mainImage,
            @Field("subImages") String subImages,
            @Field("detail") String detail,
            @Field("price") double price,
            @Field("stock") Integer stock,
            @Field("status") Integer status);

}
