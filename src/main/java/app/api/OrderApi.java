/*
 * Declares Retrofit calls for wallets, orders, payments, rewards, invitation codes and electronic
 * signatures. Each method maps to one HTTP request, which its RxJava Observable sends on
 * subscription. Paged lists take page_size and page query parameters. An order is created by
 * posting a prebuilt RequestBody as given. Grab payments, pickup and delivery changes, redemptions
 * and signed orders go out as GET query strings and come back as a BaseResponse. Three methods
 * share /api/v1/transaction/order_list/ and differ only in the status filter they add: none, an
 * exact transaction_status, or a min_transaction_status.
 */
package app.api;

import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.login.MemberRewardRetBean;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSignCellRetBean;
import com.ixririo.shop.mvp.http.entity.order.GrabWalletBean;
import com.ixririo.shop.mvp.http.entity.order.IpayRecord;
import com.ixririo.shop.mvp.http.entity.order.OrderJsonBean;
import com.ixririo.shop.mvp.http.entity.order.PayMerchantListBean;
import com.ixririo.shop.mvp.http.entity.order.PointsRetBean;
import com.ixririo.shop.mvp.http.entity.order.RechargeRecordRetBean;
import com.ixririo.shop.mvp.http.entity.order.RewardsRetBean;
import com.ixririo.shop.mvp.http.entity.order.TopupAmountBean;
import com.ixririo.shop.mvp.http.entity.order.TransactionRetEntityBean;
import com.ixririo.shop.mvp.http.entity.order.WalletRetBean;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;
import com.ixririo.shop.mvp.http.entity.product.ProductListBean;
import com.ixririo.shop.mvp.http.entity.voucher.InvicodeRetBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit writes a query parameter or form field only when its value is non-null. Passing null
 * for one of the Long or String parameters therefore leaves it out of the request, while int and
 * float values are always sent, zero included. Floats are written with their string form, so an
 * amount of 12.5f in scanPay is sent as amount=12.5.
 */
public interface OrderApi {

    /**
     * 交易记录
     */
    @GET("/api/v1/wallet/show_class/")
    Observable<RechargeRecordRetBean> getWalletClass(
            @Query("wallet") Long wallet,
            @Query("page_size") int page_size,
            @Query("page") int page);

    /**
     * 获取订单列表
     */
    @GET("/api/v1/transaction/order_list/")
    Observable<OrderJsonBean> getOrders(
            @Query("member") int member,
            @Query("page_size") int page_size,
            @Query("page") int page);

    /**
     * 获取订单列表
     */
    @GET("/api/v1/transaction/order_list/")
    Observable<OrderJsonBean> getOrderList(
            @Query("member") int member,
            @Query("transaction_status") int transaction_status,
            @Query("page_size") int page_size,
            @Query("page") int page);

    /**
     * 获取订单列表
     */
    @GET("/api/v1/transaction/order_list/")
    Observable<OrderJsonBean> getOrdersByMinStatus(
            @Query("member") int member,
            @Query("min_transaction_status") int min_transaction_status,
            @Query("page_size") int page_size,
            @Query("page") int page);

    /**
     * 创建订单
     */
    @POST("/api/v1/transaction/create_order/")
    Observable<TransactionRetEntityBean> createOrder(@Body RequestBody body);

    /**
     * grab支付
     */
    @GET("/api/v1/payments/grab_token_direct_charge_pay/")
    Observable<BaseResponse> payByGrabToken(
            @Query("member_id") int member_id,
            @Query("order_no") String order_no,
            @Query("amount") int amount);

    /**
     * Grab支付
     */
    @GET("/api/v1/payments/grab_token_direct_charge_new/")
    Observable<BaseResponse> payByGrabTokenNew(
            @Query("member_id") int member_id,
            @Query("topup_no") String topup_no,
            @Query("amount") int amount);

    /**
     * grab_get_wallet_info
     */
    @POST("/api/v1/payments/grab_get_walletInfo/")
    @FormUrlEncoded
    Observable<GrabWalletBean> getGrabWalletInfo(
            @Field("token") String token);

    /**
     * 解绑Grab支付
     */
    @GET("/api/v1/payments/unbind_grab_pay/")
    Observable<BaseResponse> unbindGrabPay(
            @Query("member_id") int member_id,
            @Query("order_no") String order_no);

    /**
     * 获取商户信息
     */
    @GET("/api/v1/ipay/")
    Observable<PayMerchantListBean> getPayMerchants(
            @Query("token") String token,
            @Query("page_size") int page_size,
            @Query("page") int page);

    /**
     * 扫码支付
     */
    @POST("/api/v1/ipay/ipay_scan_pay/")
    @FormUrlEncoded
    Observable<IpayRecord> scanPay(
            @Field("member_id") int member_id,
            @Field("amount") float amount,
            @Field("money") float money,
            @Field("token") String token);

    /**
     * 订单所需餐具数量
     */
    @GET("/api/v1/outlet/size_topping_list/")
    Observable<ProductListBean> getSizeToppingList(
            @Query("outlet_id") int outlet_id,
            @Query("page_size") int page_size);

    /**
     * 邀请码领取凭证
     */
    @GET("/api/v1/invicode/get_invicode/")
    Observable<InvicodeRetBean> getInvicodes(
            @Query("page_size") int page_size,
            @Query("page") int page,
            @Query("member") int member,
            @Query("status") int status,
            @Query("expiring_date") String expiring_date);

    /**
     * Asks for the top-up status of one member. member_id is a primitive int, so it is always
     * present; for example, 42 yields /api/v1/campaign/getTopupStatus/?member_id=42.
     */
    @GET("/api/v1/campaign/getTopupStatus/")
    Observable<TopupAmountBean> getTopupStatus(
            @Query("member_id") int member_id);

    /**
     * 获取会员Rewards点
     */
    @GET("/api/v1/member/member_reward/")
    Observable<MemberRewardRetBean> getMemberReward(
            @Query("page_size") int page_size,
            @Query("page") int page);

    /**
     * 电子钱包
     */
    @GET("/api/v1/wallet/")
    Observable<WalletRetBean> getWallet(
            @Query("member_id") Long member_id);

    /**
     * 会员点数记录
     */
    @GET("/api/v1/member/member_points/")
    Observable<PointsRetBean> getMemberPoints(
            @Query("member") int member,
            @Query("method") String method,
            @Query("page_size") int page_size,
            @Query("page") int page);

    /**
     * 邀请码领取凭证
     */
    @GET("/api/v1/member/invitation_reward/")
    Observable<BaseResponse> getInvitationReward(
            @Query("member_id") int member_id,
            @Query("promotion") String promotion,
            @Query("totalPrice") float totalPrice);

    /**
     * 检查crg活动
     */
    @GET("/api/v1/transaction/get_member_class/")
    Observable<BaseResponse> getMemberClass(
            @Query("member_class") Long member_class,
            @Query("member_id") Long member_id,
            @Query("timenumber") float timenumber);

    /**
     * 兑换
     */
    @GET("/api/v1/campaign/redeem/")
    Observable<BaseResponse> redeemRewards(
            @Query("member_id") int member_id,
            @Query("rewards_id") int rewards_id);

    /**
     * Both parameters are Long, so either may be null and is then dropped. For example,
     * product_status 2 with a null time_inteval requests
     * /api/v1/transaction/test_example/?product_status=2.
     */
    @GET("/api/v1/transaction/test_example/")
    Observable<BaseResponse> getTestExample(
            @Query("product_status") Long product_status,
            @Query("time_inteval") Long time_inteval);

    /**
     * 修改取货时间
     */
    @GET("/api/v1/transaction/modPickup/")
    Observable<BaseResponse> modifyPickupTime(
            @Query("order_id") Long order_id,
            @Query("delay_time") String delay_time);

    /**
     * 修改送货时间
     */
    @GET("/api/v1/transaction/modDelivery/")
    Observable<BaseResponse> modifyDeliveryTime(
            @Query("order_id") int order_id,
            @Query("delivery_time") String delivery_time);

    /**
     * 邀请码电子签
     */
    @GET("/api/v1/member/member_signed_list/")
    Observable<ElectronicSignCellRetBean> getSignedList(
            @Query("member") int member,
            @Query("all_signed") String all_signed,
            @Query("page_size") int page_size,
            @Query("page") int page);

    /**
     * 新客电子签
     */
    @GET("/api/v1/member/new_member_fake_signed_list/")
    Observable<ElectronicSignCellRetBean>  getNewMemberSignedList(
            @Query("member") int member,
            @Query("all_signed") String all_signed,
            @Query("page_size") int page_size,
            @Query("page") int page);

    /**
     * 电子签订单
     */
    @GET("/api/v1/member/signed_order/")
    Observable<BaseResponse> getSignedOrder(
            @Query("member_id") int member_id,
            @Query("signed_id") int signed_id);

    /**
     * 获取返点规则
     */
    @GET("/api/v1/campaign/points_rewards/")
    Observable<RewardsRetBean> getPointsRewards(
            @Query("effective_date") String effective_date,
            @Query("expiring_date") String expiring_date,
            @Query("status") String status,
            @Query("page_size") int page_size,
            @Query("page") int page);

    @GET
    Observable<Outlet> getOutletByUrl(@Url String url);

}
