package app.api;

import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.order.OrderJsonBean;
import com.ixririo.shop.mvp.http.entity.voucher.InvicodeRetBean;
import com.ixririo.shop.mvp.http.entity.voucher.PuzzleList;
import com.ixririo.shop.mvp.http.entity.voucher.TermsConditionsRetBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Vouchers (invicodes), their terms, the wirecard flag, a voucher's order and the puzzle list.
 * The voucher lists share OrderApi's get_invicode path: expiring_date keeps the vouchers still
 * valid on that day, expired_date the ones that ran out before it.
 */
public interface InvoiceService {

    /**
     * 优惠券列表
     */
    @GET("/api/v1/invicode/get_invicode/")
    Observable<InvicodeRetBean> getInvicodeList(
            @Query("page_size") int page_size,
            @Query("member") int member,
            @Query("status") int status,
            @Query("expiring_date") String expiring_date);

    /**
     * 可用优惠券(分页)
     */
    @GET("/api/v1/invicode/get_invicode/")
    Observable<InvicodeRetBean> getVoucherInvicodeList(
            @Query("page_size") int page_size,
            @Query("member") int member,
            @Query("status") int status,
            @Query("expiring_date") String expiring_date,
            @Query("page") int page);

    /**
     * 按状态查询优惠券
     */
    @GET("/api/v1/invicode/get_invicode/")
    Observable<InvicodeRetBean> getInvicodeByCode(
            @Query("page_size") int page_size,
            @Query("member") int member,
            @Query("status") int status,
            @Query("page") int page);

    /**
     * 过期优惠券
     */
    @GET("/api/v1/invicode/get_invicode/")
    Observable<InvicodeRetBean> getInvicodeRecords(
            @Query("page_size") int page_size,
            @Query("member") int member,
            @Query("status") int status,
            @Query("expired_date") String expired_date,
            @Query("page") int page);

    /**
     * 优惠券条款
     */
    @GET("/api/v1/invicode/terms_conditions/")
    Observable<TermsConditionsRetBean> getTermsConditions(
            @Query("page_size") int page_size,
            @Query("page") int page);

    /**
     * 领取奖励优惠券, invicode_ids like "3,7,9"
     */
    @POST("/api/v1/invicode/apply_invicode/")
    @FormUrlEncoded
    Observable<BaseResponse> applyVoucher(
            @Field("invicode_ids") String invicode_ids,
            @Field("member_id") int member_id);

    /**
     * 信用卡支付开关 (w_status)
     */
    @GET("/api/v1/payments/wirecard_status/")
    Observable<BaseResponse> getVoucherStatus();

    /**
     * 优惠券对应的订单: the order whose redeem_invicode is this voucher's id
     */
    @GET("/api/v1/transaction/order_list/")
    Observable<OrderJsonBean> getOrderJson(
            @Query("redeem_invicode") int id);

    /**
     * 拼图列表
     */
    @GET("/api/v1/campaign/puzzle_list/")
    Observable<PuzzleList> getPuzzleList(
            @Query("puzzle_group_id") int puzzle_group_id);
}
