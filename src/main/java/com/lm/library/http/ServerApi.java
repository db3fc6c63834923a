/*
 * Declares the app's HTTP endpoints as a Retrofit interface, for which Retrofit generates the
 * implementation, resolving each relative path against the base URL it was built with. Every
 * method returns an RxJava 1 Observable of JsonResult, and the request is made when that
 * Observable is subscribed. Callers pass data as @Body maps serialized by the Retrofit converter,
 * as ready RequestBody objects, as @Path values placed into URL segments, as @Query parameters, or
 * as one multipart part for uploads. Each method except upload declares a JSON Content-type
 * header, and for a request with a body Retrofit uses that type in place of the body's own media
 * type.
 */
package com.lm.library.http;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Holds no state, and every invocation builds a new request from its arguments alone.
 */
public interface ServerApi {
    /**
     * The key argument fills the {key} segment, and Retrofit URL-encodes path values by default,
     * so a key containing a slash stays inside that one segment.
     */
    @GET("system/config/plate/{key}")
    @Headers({"Content-type: application/json;charset=UTF-8"})
    Observable<JsonResult> requestConfig(@Path("key") String pKey);

    @POST("resetByEmail")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<JsonResult> resetByEmail(@Body Map<String, Object> args);

    @POST("resetByPhone")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<JsonResult> resetByPhone(@Body Map<String, Object> args);

    /**
     * The token goes into the URL as the accesstoken query parameter, while the RequestBody is
     * sent as given without passing through a converter, with only its content type replaced by
     * the JSON header.
     */
    @POST("apigw/bos/v2.0/user/auth/sso/login")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<JsonResult> wxLogin(@Query("accesstoken") String access_token, @Body RequestBody body);

    @POST("loginByEmail")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<JsonResult> loginByEmail(@Body Map<String, Object> args);

    @POST("registerByEmail")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<JsonResult> registerByEmail(@Body Map<String, Object> args);

    @POST("loginByPhonePwd")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<JsonResult> loginByPassword(@Body Map<String, Object> args);

    @POST("userEdit")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<JsonResult> updateUserInfo(@Body Map<String, Object> args);

    /**
     * A GET with no arguments, so the declared Content-type header is sent even though there is no
     * body.
     */
    @GET("logoutForPhone")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<JsonResult> logoutForPhone();

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("loginByPhoneCode")
    Observable<JsonResult> loginByPhone(@Body Map<String, Object> args);

    /**
     * The phone number is appended as the phonenumber query parameter, and a null value makes
     * Retrofit leave the parameter out.
     */
    @GET("captureImage")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<JsonResult> needCheckCaptcha(@Query("phonenumber") String args);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("getCode")
    Observable<JsonResult> getCode(@Body Map<String, Object> args);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("registerByPhone")
    Observable<JsonResult> registerByPhone(@Body Map<String, Object> args);

    /**
     * For multipart requests Retrofit sets the Content-type, including the part boundary, itself,
     * and a declared JSON header here would replace it; the single part must already carry its
     * name and data.
     */
    @Multipart
    @POST("common/upload")
    Observable<JsonResult> upload(@Part MultipartBody.Part args);

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @GET("app/checkServerStatus")
    Observable<JsonResult> checkServerStatus();

    /**
     * The account string fills {account}, and a null path value makes Retrofit throw
     * IllegalArgumentException when the call is built.
     */
    @Headers({"Content-type: application/json;charset=UTF-8"})
    @GET("app/familySpace/search/{account}")
    Observable<JsonResult> search(@Path("account") String args);

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @POST("app/familySpace/apply")
    Observable<JsonResult> familySpaceApply(@Body Map<String, Object> args);

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @GET("app/familySpace/searchList")
    Observable<JsonResult> getApplyList();

    /**
     * Takes the id as long, whereas authorizeApply, refuseApply and remove take int ids, so only
     * here can values above Integer.MAX_VALUE be sent.
     */
    @Headers({"Content-type: application/json;charset=UTF-8"})
    @GET("app/familySpace/searchDetail/{id}")
    Observable<JsonResult> getApplyDetail(@Path("id") long id);

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @POST("app/familySpace/authorizeApply/{id}")
    Observable<JsonResult> authorizeApply(@Path("id") int id);

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @POST("app/familySpace/refuseApply/{id}")
    Observable<JsonResult> refuseApply(@Path("id") int id);

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @POST("app/familySpace/remove/{friendId}")
    Observable<JsonResult> remove(@Path("friendId") int friendId);

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @GET("app/familySpace/searchApplyList")
    Observable<JsonResult> getVerifyList();

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @GET("app/familySpace/getMembers")
    Observable<JsonResult> getMembers();

    /**
     * As in wxLogin, the prepared RequestBody is sent unchanged apart from its content type.
     */
    @Headers({"Content-type: application/json;charset=UTF-8"})
    @POST("app/familySpace/movement/get")
    Observable<JsonResult> familySpaceMovement(@Body RequestBody arg0);

    /**
     * moduleGroup and moduleGroupById fill the same URL pattern: a mac of "AB" gives
     * app/moduleGroup/get/AB, and a userId of 5 gives app/moduleGroup/get/5.
     */
    @Headers({"Content-type: application/json;charset=UTF-8"})
    @GET("app/moduleGroup/get/{mac}")
    Observable<JsonResult> moduleGroup(@Path("mac") String args);

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @GET("app/moduleGroup/get/{userId}")
    Observable<JsonResult> moduleGroupById(@Path("userId")int userId);

    /**
     * The long userId is written into the path in decimal, so 12 gives
     * app/moduleGroup/getUnbind/12.
     */
    @Headers({"Content-type: application/json;charset=UTF-8"})
    @GET("app/moduleGroup/getUnbind/{userId}")
    Observable<JsonResult> mainModuleGroupById(@Path("userId")long userId);

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @POST("app/bindDevice")
    Observable<JsonResult> bindDevice(@Body Map<String, Object> args);

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @POST("app/unbindDevice")
    Observable<JsonResult> unbindDevice(@Body Map<String, Object> args);

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @POST("app/uploadDeviceInfo")
    Observable<JsonResult> uploadDeviceInfo(@Body Map<String, Object> args);
    @Headers({"Content-type: application/json;charset=UTF-8"})
    @POST("app/uploadHistory")
    Observable<JsonResult> uploadHistory(@Body Map<String, Object> args);

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @POST("app/historyForDevice")
    Observable<JsonResult> historyForDevice(@Body Map<String, Object> args);
    @Headers({"Content-type: application/json;charset=UTF-8"})
    @GET("app/getInfo")
    Observable<JsonResult> getInfo();

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @POST("app/checkAppVersion")
    Observable<JsonResult> checkAppVersion(@Body Map<String, Object> args);

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @POST("app/checkDeviceVersion")
    Observable<JsonResult> checkSoftVersion(@Body Map<String, Object> params);

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @POST("app/uploadRecord/movement")
    Observable<JsonResult> uploadSportHistory(@Body Map<String, Object> params);

    /**
     * The caller builds the RequestBody itself, so its content is sent without going through the
     * converter.
     */
    @Headers({"Content-type: application/json;charset=UTF-8"})
    @POST("app/uploadRecord/goalSetting")
    Observable<JsonResult> goalSetting(@Body RequestBody params);

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @POST("app/uploadRecord/getMovement")
    Observable<JsonResult> getSportHistory(@Body Map<String, Object> args);

    /**
     * Uses both parameter kinds: language fills the path segment and args becomes the JSON body,
     * so "en" posts to app/healthSummary/getAll/en.
     */
    @Headers({"Content-type: application/json;charset=UTF-8"})
    @POST("app/healthSummary/getAll/{language}")
    Observable<JsonResult> healthSummary(@Path("language") String language, @Body Map<String, Object> args);

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @POST("app/uploadRecord/deviceUpdateLog")
    Observable<JsonResult> deviceUpdateLog(@Body RequestBody params);

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @POST("app/feedback")
    Observable<JsonResult> feedback(@Body Map<String, Object> params);

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @GET("app/healthReport/get")
    Observable<JsonResult> healthReport();

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @GET("app/healthReport/getByModule/{module}")
    Observable<JsonResult> getByModule(@Path("module") String module);

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @GET("app/recommendGoods/userGroup/get")
    Observable<JsonResult> healthProducts();

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @GET("app/healthReport/getGoods/{id}")
    Observable<JsonResult> getGoods(@Path("id") int id);

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @GET("app/mall/getToken")
    Observable<JsonResult> getToken();

    /**
     * The exchange code travels URL-encoded in the path of a GET rather than in a body.
     */
    @Headers({"Content-type: application/json;charset=UTF-8"})
    @GET("app/vip/exchange/{vipNumber}")
    Observable<JsonResult> vipNumber(@Path("vipNumber") String vipNumber);

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @GET("app/mallVipConfig/get")
    Observable<JsonResult> mallVipConfig();

    @Headers({"Content-type: application/json;charset=UTF-8"})
    @GET("app/moduleGroup/getVitroModules")
    Observable<JsonResult> getVitroModules();
}
