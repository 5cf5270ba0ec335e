package com.jess.arms.di.module;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Stand-in for MVPArms' global configuration module (not served by any registry): what the app's
 * ConfigModules set through the builder b_2 (server address, interceptors, Retrofit's adapters),
 * and the Retrofit built from it.
 */
public final class m_2 {
    private final String baseUrl;
    private final List<Interceptor> interceptors;
    private final RetrofitConfiguration retrofitConfiguration;

    private m_2(b_2 builder) {
        this.baseUrl = builder.baseUrl;
        this.interceptors = builder.interceptors;
        this.retrofitConfiguration = builder.retrofitConfiguration;
    }

    public static b_2 a() {
        return new b_2();
    }

    public Retrofit provideRetrofit(Context context) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        for (Interceptor interceptor : interceptors) {
            client.addInterceptor(interceptor);
        }
        // Only the base URL and the client are set here, while MVPArms also adds an RxJava2 call
        // adapter and a Gson converter; unless configRetrofit adds them, Retrofit handles only its
        // built-in types.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).client(client.build());
        if (retrofitConfiguration != null) {
            retrofitConfiguration.configRetrofit(context, builder);
        }
        return builder.build();
    }

    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    public static final class b_2 {
        private String baseUrl;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private RetrofitConfiguration retrofitConfiguration;

        private b_2() {
        }

        public b_2 baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public b_2 addInterceptor(Interceptor interceptor) {
            this.interceptors.add(interceptor);
            return this;
        }

        public b_2 retrofitConfiguration(RetrofitConfiguration configuration) {
            this.retrofitConfiguration = configuration;
            return this;
        }

        public m_2 o() {
            return new m_2(this);
        }
    }
}
