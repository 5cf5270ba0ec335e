/*
 * Declares a Retrofit GET endpoint that returns the cart as a list of StoreBean through an RxJava
 * Observable.
 */
package app.api;

import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.cart.StoreBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface CartApi {

    @GET("/user/cart/list")
    Observable<BaseResponse<List<StoreBean>>> getCartList();

}
