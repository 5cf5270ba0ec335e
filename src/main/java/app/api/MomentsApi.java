/*
 * Declares a Retrofit POST that creates a moment. It sends title, subtitle, details, a main image
 * and a sub-image string as URL-encoded form fields, and the answer is an untyped BaseResponse.
 */
package app.api;

import com.ixririo.shop.mvp.http.entity.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MomentsApi {

    /**
     * 发表新动态
     */
    @POST("/user/moments/create")
    @FormUrlEncoded
    Observable<BaseResponse> createMoment(
            @Field("title") String title,
            @Field("subTitle") String subTitle,
            @Field("details") String details,
            @Field("mainImage") String mainImage,
            @Field("subImages") String subImages);

}
