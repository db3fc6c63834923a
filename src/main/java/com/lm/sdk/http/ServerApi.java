/*
 * Declares the cloud service endpoints for Retrofit; each is a POST that sends a JSON Content-type
 * header and returns an RxJava Observable of JsonResult.
 */
package com.lm.sdk.http;

import com.lm.sdk.LoginByCompany;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ServerApi {
    @POST("/app/createTokenForThirdPartCompany")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<JsonResult> createTokenForThirdPartCompany(@Body LoginByCompany loginByCompany);

    /**
     * startTime and endTime go into the URL query with no request body; Retrofit leaves a
     * parameter out of the query when its value is null.
     */
    @POST("/app/sleepData")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<JsonResult> sleepData(@Query("startTime") Long startTime, @Query("endTime") Long endTime);

    /**
     * The map becomes the request body; MainModelB builds these maps and decides which keys they
     * carry.
     */
    @POST("/app/loadSleepDataBatch")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<JsonResult> loadSleepDataBatch(@Body Map<String, Object> dates);

    @POST("/app/uploadHistory")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<JsonResult> uploadHistory(@Body Map<String, Object> map);

    @POST("/app/insertMeasureRecordRequest")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<JsonResult> insertMeasureRecord(@Body Map<String, Object> map);


}
