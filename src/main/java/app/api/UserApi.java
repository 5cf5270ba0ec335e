/*
 * Declares Retrofit calls for user and member accounts: user info and profile lookup, a check for
 * whether a mobile number exists, member detail edits, invitation-code registration, luck counts,
 * the signed record and device-token registration. Each returns an RxJava Observable that sends
 * its request on subscription.
 */
package app.api;

import com.ixririo.shop.mvp.http.entity.BaseMessage;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.login.MemberBean;
import com.ixririo.shop.mvp.http.entity.login.MemberRetBean;
import com.ixririo.shop.mvp.http.entity.login.UserBean;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSignRetBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getSignedRecord fixes electronic_signed=False, page_size=1 and page=1 in its path, so only the
 * member value is appended; for example, 7 adds &member=7. In updateUserInfo, member_id and gender
 * are ints and always sent, while the string fields are dropped when null.
 */
public interface UserApi {

    /**
     * 获取个人信息
     */
    @POST("/user/info")
    @FormUrlEncoded
    Observable<BaseResponse<UserBean>> getUserInfo(
            @Field("userId") Integer userId);

    /**
     * 获取profile
     */
    @GET("/api/v1/member/profile/")
    Observable<MemberRetBean> getProfile(
            @Query("mobile_no") String mobile_no);

    /**
     * 个人账户
     */
    @GET("/api/v1/member/memberExisted/")
    Observable<BaseMessage> isMemberExisted(
            @Query("mobile_no") String mobile_no);

    /**
     * 个人信息修改
     */
    @POST("/api/v1/member/modUserinfo/")
    @FormUrlEncoded
    Observable<MemberBean> updateUserInfo(
            @Field("member_id") int member_id,
            @Field("username") String username,
            @Field("gender") int gender,
            @Field("mail") String mail,
            @Field("dob") String dob,
            @Field("new_mobile") String new_mobile,
            @Field("verify_code") String verify_code);

    /**
     * 邀请码填写注册
     */
    @POST("/api/v1/invicode/mobile/register/")
    @FormUrlEncoded
    Observable<BaseResponse> sendInvicodeRegister(
            @Field("username") String username,
            @Field("invicode_send") String invicode_send);

    /**
     * 获取幸运码次数
     */
    @GET("/api/v1/campaign/getLuckTimes/")
    Observable<BaseResponse> getLuckTimes(
            @Query("member_id") int member_id);

    /**
     * 邀请码电子签
     */
    @GET("/api/v1/member/signed_record/?electronic_signed=False&page_size=1&page=1")
    Observable<ElectronicSignRetBean> getSignedRecord(
            @Query("member") int member);

    /**
     * device_token编号
     */
    @POST("/api/v1/member/addDevice_token/")
    @FormUrlEncoded
    Observable<BaseResponse> addDeviceToken(
            @Field("member_id") int member_id,
            @Field("device_token") String device_token,
            @Field("terminal") int terminal);

}
