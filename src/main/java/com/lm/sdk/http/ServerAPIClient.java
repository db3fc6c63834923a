/*
 * getApi builds one ServerApi proxy on its first call and reuses it afterwards. Each request
 * passes through a logging step, then a step that attaches the stored token as headers. Replies
 * are parsed with FastJson and can be returned as RxJava Observables.
 */
package com.lm.sdk.http;

import com.lm.sdk.LmAPI;
import com.lm.sdk.constant.AppConfig;
import com.lm.sdk.constant.Constant;
import com.lm.sdk.utils.PreferencesUtils;
import com.lm.sdk.utils.StringUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * Retrofit client of the SDK backend at AppConfig.baseUrl, built once per process.
 */
public class ServerAPIClient {
    private static ServerApi api;

    /**
     * synchronized so two first callers cannot build two clients. The base URL and log level are
     * read only at that moment, so later changes to AppConfig.baseUrl or LmAPI.isShowLog do not
     * affect the existing client.
     */
    public static synchronized ServerApi getApi() {
        if (api == null) {
            api = new Retrofit.Builder()
                    .client(getOkHttpClient())
                    .baseUrl(AppConfig.baseUrl + "/")
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(FastJsonConverterFactory.create())
                    .build().create(ServerApi.class);
        }
        return api;
    }

    private static OkHttpClient getOkHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(LmAPI.isShowLog ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // A stalled connect, write or read fails after 30 seconds.
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The SDK token once createToken has stored it, otherwise the app's login token;
                        // read on every request so a later login applies.
                        String token = PreferencesUtils.getString(Constant.SDK_TOKEN);
                        if (StringUtils.isEmpty(token)) {
                            token = PreferencesUtils.getString(Constant.TOKEN);
                        }
                        Request request = chain.request().newBuilder()
                                .addHeader("Authorization", "Bearer " + token)
                                .addHeader("access_token", token)
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();
    }
}
