/*
 * Declares a Retrofit multipart POST that uploads images and returns a list of strings. Each
 * MultipartBody.Part in the argument list is sent as one part of the request body.
 */
package app.api;

import com.ixririo.shop.mvp.http.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ImageUploadApi {

    /*
     * 图片上传
     */
    @POST("/manage/product/upload/images")
    @Multipart
    Observable<BaseResponse<List<String>>> uploadImages(
            @Part List<MultipartBody.Part> files);

}
