/*
 * Retrofit interface whose obtainToken POSTs a TokenRequest to obtaintoken/, relative to the base
 * URL, and returns the raw body.
 */
package com.ixririo.shop.app.config.applyOptions.interceptor;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface TokenService {
    @POST("obtaintoken/")
    Call<ResponseBody> obtainToken(@Body TokenRequest tokenRequest);
}
