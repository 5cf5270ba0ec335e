package app.api;

import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.login.CodeBean;
import com.ixririo.shop.mvp.http.entity.login.JWTBean;
import com.ixririo.shop.mvp.http.entity.login.MemberVerifyBean;
import com.ixririo.shop.mvp.http.entity.login.RegisterBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Description: store all Api of Member
 */
public interface MemberApi {

    /**
     * login
     */
    @POST("/api/v1/member/login/")
    @FormUrlEncoded
    Observable<BaseResponse<JWTBean>> login(
            @Field("username") String username,
            @Field("password") String password);

    /**
     * 检查手机号
     */
    @POST("/api/v1/member/check/")
    @FormUrlEncoded
    Observable<BaseResponse> checkMobile(
            @Field("mobile_no") String mobileNo);

    /**
     * 获取验证码
     */
    @GET
    Observable<CodeBean> getCodeByUrl(@Url String url);

    /**
     * 注册
     */
    @POST("/api/v1/member/register/")
    @FormUrlEncoded
    Observable<BaseResponse<RegisterBean>> register(
            @Field("password") String password,
            @Field("mobile_no") String mobileNo,
            @Field("username") String username,
            @Field("register_code") String registerCode);

    /**
     * 登陆验证
     */
    @POST("/api/v1/member/login_verify_code/")
    @FormUrlEncoded
    Observable<MemberVerifyBean> loginVerifyCode(
            @Field("username") String username,
            @Field("mobile_no") String mobileNo,
            @Field("register_code") String registerCode,
            @Field("password") String password,
            @Field("verify_code") String verifyCode);

    /**
     * 修改密码
     */
    @POST("/api/v1/member/modpass/")
    @FormUrlEncoded
    Observable<BaseResponse<RegisterBean>> modifyPassword(
            @Field("password") String password,
            @Field("mobile_no") String mobileNo,
            @Field("username") String username);

    /**
     * 检查邀请码
     */
    @GET("/api/v1/member/check_invite_code/")
    Observable<BaseResponse> checkInviteCode(@Query("register_code") String register_code);

}
