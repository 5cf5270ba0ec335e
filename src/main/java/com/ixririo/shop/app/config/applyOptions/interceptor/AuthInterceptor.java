/*
 * OkHttp interceptor that adds an Authorization header built from the access token in the BaseApp
 * cache and retries once after a 401. intercept reads the cached token and sends the request. On a
 * 401 it closes that response, calls fetchAccessToken to get and cache a fresh token synchronously
 * through a separate Retrofit client, then sends a rebuilt request. Only one retry is made, and
 * the second response is returned whatever its status.
 */
package com.ixririo.shop.app.config.applyOptions.interceptor;

import android.util.Base64;

import com.ixririo.shop.app.GlobalConfiguration;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.utils.SpUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class AuthInterceptor implements Interceptor {
    private String encodedPart = "ZmEzYzVkYjg1MGFkYQ==";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        String firstPart = new String(Base64.decode(encodedPart.getBytes(), 0));
        String secondPart = new String(Base64.decode("NzA0MjJhMDJlNDYzODk4NA==".getBytes(), 0));
        String thirdPart = new String(Base64.decode("ZGMwODgyMmYwMTA=".getBytes(), 0));
        new StringBuffer().append(firstPart).append(secondPart).append(thirdPart);

        if (!chain.request().url().toString().contains("login") && !!chain.request().url().toString().contains("/code/sms")) {
        }

        String token = (String) SpUtils.get(BaseApp.getContext(), "token", "");
        String cacheToken = null;

        {
            // A missing cache entry becomes the empty string, so the header code below only needs
            // to test for "".
            String s = (String) BaseApp.getInstance().getCache("access_token");
            cacheToken = s == null ? "" : s;
        }

        // the token itself is not written to the log
        Timber.d("App-token : %s", "".equals(cacheToken) ? "" : "***");
        // With an empty token the Authorization header is still added, but with an empty value
        // instead of TOKEN_PREFIX plus the token.
        Request request = originalRequest.newBuilder()
                            .addHeader("Authorization", "".equals(cacheToken) ? "" : GlobalConfiguration.TOKEN_PREFIX + cacheToken)
                            .addHeader("Keep-Alive", "timeout=5000, max=8000")
                            .build();
        Response response = chain.proceed(request);
        if (isUnauthorized(response)) {
            // Closing the 401 response releases its body before the chain is used a second time.
            response.close();
            cacheToken = fetchAccessToken();
            // Rebuilt from the chain's untouched request, so the headers added for the first
            // attempt are not carried into the retry.
            request = chain.request().newBuilder()
                    .addHeader("Authorization", "".equals(cacheToken) ? "" : GlobalConfiguration.TOKEN_PREFIX + cacheToken)
                    .addHeader("Keep-Alive", "timeout=5000, max=8000")
                    .build();
            return chain.proceed(request);
        }

        return response;
    }

    private boolean isUnauthorized(Response response) {
        return response.code() == 401;
    }

    /**
     * Posts the cached Username and rand_code to obtaintoken/ on a new Retrofit instance and reads
     * the access field of the JSON reply. Retrofit gives a null body for a non-2xx reply, and a
     * missing access field throws JSONException. In both cases "" is returned and the cache is
     * left unchanged. Only a successful parse overwrites access_token.
     */
    private String fetchAccessToken() throws IOException {
        String newAccessToken = "";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(GlobalConfiguration.serverUrl() + "/api/v1/member/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        TokenService tokenService = retrofit.create(TokenService.class);
        Call<ResponseBody> call = tokenService.obtainToken(new TokenRequest((String) BaseApp.getInstance().getCache("Username"), (String) BaseApp.getInstance().getCache("rand_code")));
        ResponseBody responseBody = call.execute().body();

        if (responseBody != null) {
            String responseString = responseBody.string();
            try {
                JSONObject jsonObject = new JSONObject(responseString);
                newAccessToken = jsonObject.getString("access");
                BaseApp.getInstance().putCache("access_token", newAccessToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return newAccessToken;
    }
}
