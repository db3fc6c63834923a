/*
 * Sends device-related requests as Observables on the I/O and main-scheduler chain: uploading
 * device info, binding a device, querying history by MAC and time range, and fetching a family
 * member's movement data. The three history methods all call historyForDevice and differ only in
 * their map. historyForDevice takes caller-given bounds. historyForDay derives its bounds from the
 * current day through IDateUtils. historyForDeviceByF adds a "uid". familySpaceMovement serializes
 * its map to a JSON RequestBody instead.
 */
package com.smart.bing.model;

import android.util.Log;

import com.lm.library.http.JsonResult;
import com.lm.library.http.ServerAPIClient;
import com.lm.library.utils.DateUtils;
import com.smart.bing.utils.GsonUtils;
import com.smart.bing.utils.IDateUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.schedulers.Schedulers;

public class SearchModel {

    /**
     * 上传设备信息
     */
    public static Observable<JsonResult> uploadDeviceInfo(String mac, String
            name, String batter, String hardwareVersion, String softwareVersion) {
        Map<String, Object> params = new HashMap<>();
        params.put("mac", mac);
        params.put("name", name);
        // The batter argument is sent under the key "battery", as a String.
        params.put("battery", batter);
        params.put("hardwareVersion", hardwareVersion);
        params.put("softwareVersion", softwareVersion);
        // latitude and longitude are always sent as 0. This method takes no location input.
        params.put("latitude", 0);
        params.put("longitude", 0);

        return ServerAPIClient.getApi()
                .uploadDeviceInfo(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 绑定设备
     */
    public static Observable<JsonResult> bindDevice(final String mac) {
        Map<String, Object> params = new HashMap<>();
        params.put("mac", mac);
        return ServerAPIClient.getApi()
                .bindDevice(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 获取历史数据
     */
    public static Observable<JsonResult> historyForDevice(String mac, final long startTime, final long endTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("mac", mac);
        // The bounds are sent as the raw longs the caller gives, with no conversion. Their unit
        // and meaning follow the caller's convention.
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        return ServerAPIClient.getApi()
                .historyForDevice(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 获取历史数据
     * 当天
     */
    public static Observable<JsonResult> historyForDay(String mac) {
        // The day string comes from DateUtils.getCurrentDay(). Both bounds are computed from that
        // same string by IDateUtils, so startTime and endTime refer to the same day.
        String date = DateUtils.getCurrentDay();
        Map<String, Object> params = new HashMap<>();
        params.put("mac", mac);
        params.put("startTime", IDateUtils.getStart00Long(date));
        params.put("endTime", IDateUtils.getStart23Long(date));
        return ServerAPIClient.getApi()
                .historyForDevice(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 获取历史数据
     */
    public static Observable<JsonResult> historyForDeviceByF(String mac, final long startTime, final long endTime, int uid) {
        Map<String, Object> params = new HashMap<>();
        params.put("mac", mac);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // This map differs from historyForDevice only by the extra "uid". It goes to the same
        // historyForDevice endpoint.
        params.put("uid", uid);
        return ServerAPIClient.getApi()
                .historyForDevice(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 获取步数
     */
    public static Observable<JsonResult> familySpaceMovement(String startTime, String endTime, int uid) {

        Map<String, Object> params = new HashMap<>();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // Here the user id goes under "userId", not "uid" as in historyForDeviceByF. The start and
        // end times are strings passed through unchanged.
        params.put("userId", uid);

        Log.i("OkHttp", "familySpaceMovement :" + GsonUtils.beanToJson(params));
        // The map is sent as a JSON request body, so it is serialized with GsonUtils. The same
        // serialized JSON is written to the log just above under the OkHttp tag.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.beanToJson(params));
        return ServerAPIClient.getApi()
                .familySpaceMovement(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }


}
