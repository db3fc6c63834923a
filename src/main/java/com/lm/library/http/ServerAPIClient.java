/*
 * Builds the Retrofit services for the backend, each with RxJava call adapters and fastjson
 * conversion. getApi keeps its service bound to the SERVER_URL it was built with, so a caller that
 * changes SERVER_URL must also set isRefresh, or the old base URL stays in use. Both clients add
 * auth, user and device headers to each request, read from preferences at request time. A token
 * saved later is therefore used without rebuilding a client.
 */
package com.lm.library.http;

import android.os.Build;

import com.lm.library.LmLibrary;
import com.lm.library.constant.Constant;
import com.lm.library.utils.AppUtils;
import com.lm.library.utils.Logger;
import com.lm.library.utils.PreferencesUtils;
import com.lm.library.utils.Utils;
import com.lm.sdk.http.MemoryCookieStore;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * Holds one OkHttpClient per flag and a cached Retrofit service for the whole process.
 */
public class ServerAPIClient {

    /**
     * When true, the next getApi call builds a new service from the current SERVER_URL, then
     * getApi resets the flag to false.
     */
    public static boolean isRefresh = false;
    /**
     * Must hold a valid base URL ending in a slash before the first getApi call; Retrofit rejects
     * the empty default with an exception.
     */
    public static String SERVER_URL = "";
    static ServerApi api = null;
    private static OkHttpClient okHttpClient;
    private static OkHttpClient okHttpClientWx;
    private static ServerApi apiWx = null;

    /**
     * Replaced each time a client is built; each client keeps the socket factory it took at build
     * time.
     */
    private static SSLContext sslContext;

    // Builds the SSL context with the platform's default trust managers
    private static void initSslContext() {
        try {
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, null, new SecureRandom());
        } catch (Exception e) {
            Logger.show("ssl", "ssl出现异常");
        }
    }

    public static ServerApi getApi() {
        // The refresh path rebuilds over the cached default client and then clears the flag, so
        // later calls reuse this service.
        if (isRefresh){
            api = new Retrofit.Builder()
                    .client(getOkHttpClient())
                    .baseUrl(SERVER_URL)
                    .addCallAdapterFactory(
                            RxJavaCallAdapterFactory.create())
                    .addConverterFactory(FastJsonConverterFactory.create())
                    .build().create(ServerApi.class);
            isRefresh=false;
            return api;
        }else
        if (api != null) {
            return api;
        } else {

            // The default client is cached too, so this service and any rebuilt one share its
            // connections and cookie jar.
            api = new Retrofit.Builder()
                    .client(getOkHttpClient())
                    .baseUrl(SERVER_URL)
                    .addCallAdapterFactory(
                            RxJavaCallAdapterFactory.create())
                    .addConverterFactory(FastJsonConverterFactory.create())
                    .build().create(ServerApi.class);
            return api;
        }
    }

    /**
     * A new service is built on every call against a fixed host, but it reuses the wx client.
     */
    public static ServerApi getWxApi() {
        // The base URL comes from the backend.mall system property when it is set, with the shown
        // host as the default.
        apiWx = new Retrofit.Builder()
                .client(getOkHttpClient(true))
                .baseUrl(System.getProperty("backend.mall", "https://dopen.weimob.com/"))
                .addCallAdapterFactory(
                        RxJavaCallAdapterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .build().create(ServerApi.class);
        return apiWx;

    }

    public static OkHttpClient getOkHttpClient() {
        return getOkHttpClient(false);
    }

    /**
     * Only the first call for each flag builds its client. Every later call with the same flag
     * returns that same client.
     */
    public static OkHttpClient getOkHttpClient(boolean isWx) {
        if (isWx ? okHttpClientWx != null : okHttpClient != null) {
            return isWx ? okHttpClientWx : okHttpClient;
        }
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Bodies are logged only if isShowLog was true when this client was built; changing the
        // flag later does not affect existing clients.
        if (Constant.isShowLog) {
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);//打印OKHttp网络请求
        } else {
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);//不打印OKHttp网络请求
        }
        // Example: version number 12 on Android 13, with maker M and model X, gives
        // nokelock/12(Android 13 ; M/X).
        final String userAgent = "nokelock/" + Utils.getApplicationVersionNumber() + "(Android " + Build.VERSION.RELEASE + " ; " + Build.MANUFACTURER + "/" + Build.MODEL + ")";
        Logger.show("OkHttp", userAgent);


        OkHttpClient.Builder build = new OkHttpClient.Builder();
        // Runs before the builder reads sslContext, so each new client gets a freshly initialized
        // context.
        initSslContext();
        // OkHttp runs application interceptors in the order they are added, so the logger sees
        // requests before the headers below are added.
        OkHttpClient client = build
                .sslSocketFactory(sslContext.getSocketFactory())
                .cookieJar(new CookieJarImpl(new MemoryCookieStore()))
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request;
                        // The branches differ only in the JSON Content-Type header on wx requests;
                        // both read the token and user id from preferences on each request.
                        if (isWx) {
                            // The locale is read per request; the language header joins language
                            // and country, so en and US give en-US, and a locale with no country
                            // gives en-.
                            Locale sCurrentLocale = LmLibrary.getContext().getResources().getConfiguration().locale;
                            request = chain.request().newBuilder()
                                    .addHeader( "Content-Type", "application/json;charset=UTF-8")
                                    .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(Constant.TOKEN, ""))
                                    .addHeader("User-Agent", userAgent)
                                    .addHeader("clientType", "Android")
                                    .addHeader("access_token", PreferencesUtils.getString(Constant.TOKEN, ""))
                                    .addHeader("uid", String.valueOf(PreferencesUtils.getInt(Constant.USERID)))
                                    .addHeader("language", sCurrentLocale.getLanguage() + "-" + sCurrentLocale.getCountry())
                                    .addHeader("phoneModel", Build.MODEL)//手机型号
                                    .addHeader("osVersion", Build.VERSION.RELEASE)//手机系统版本
                                    .addHeader("appVersion", AppUtils.getAppInfo(LmLibrary.getContext()).getVersionName())//应用版本名 例如：1.0.0
                                    .build();
                            Logger.show("OKHttp", "uid:" + PreferencesUtils.getInt(Constant.USERID));
                            Logger.show("OKHttp", "cid:" + PreferencesUtils.getString(Constant.PUSH_CID, ""));
                        } else {
                            Locale sCurrentLocale = LmLibrary.getContext().getResources().getConfiguration().locale;
                            request = chain.request().newBuilder()
                                    .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(Constant.TOKEN, ""))
                                    .addHeader("User-Agent", userAgent)
                                    .addHeader("clientType", "Android")
                                    .addHeader("access_token", PreferencesUtils.getString(Constant.TOKEN, ""))
                                    .addHeader("uid", String.valueOf(PreferencesUtils.getInt(Constant.USERID)))
                                    .addHeader("language", sCurrentLocale.getLanguage() + "-" + sCurrentLocale.getCountry())
                                    .addHeader("phoneModel", Build.MODEL)//手机型号
                                    .addHeader("osVersion", Build.VERSION.RELEASE)//手机系统版本
                                    .addHeader("appVersion", AppUtils.getAppInfo(LmLibrary.getContext()).getVersionName())//应用版本名 例如：1.0.0
                                    .build();
                            Logger.show("OKHttp", "uid:" + PreferencesUtils.getInt(Constant.USERID));
                            Logger.show("OKHttp", "cid:" + PreferencesUtils.getString(Constant.PUSH_CID, ""));
                        }
                        return chain.proceed(request);
                    }
                }).build();
        // The field is assigned only after a full build, so if any step above throws, it stays
        // unset and the next call tries again.
        if (isWx) {
            okHttpClientWx = client;
        } else {
            okHttpClient = client;
        }
        return client;
    }


}
