/*
 * Collects the app's general server calls: version checks, firmware update logging, goal setting,
 * history upload and download, home and health modules, VIP and config lookups, and WeChat login.
 * Most methods pass a key/value map or a plain argument to ServerAPIClient.getApi().
 * deviceUpdateLog, goalSetting and wxLogin instead serialize their map with GsonUtils into an
 * application/json RequestBody. wxLogin is the only method that goes through
 * ServerAPIClient.getWxApi(). Every method ends with the same I/O subscribe/unsubscribe and
 * AndroidScheduler.mainThread() observe chain, and no state is shared between calls.
 */
package com.smart.bing.model;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.lm.library.http.JsonResult;
import com.lm.library.http.ServerAPIClient;
import com.lm.library.utils.DateUtils;
import com.lm.sdk.model.HistoryDataBean;
import com.smart.bing.application.App;
import com.smart.bing.bean.TargetBean;
import com.smart.bing.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.schedulers.Schedulers;

public class MainModel {

    /**
     * Both version checks send their string under the same "version" key. Only the endpoint
     * differs.
     */
    public static Observable<JsonResult> checkAppVersion(String appVersion) {
        Map<String, Object> params = new HashMap<>();
        params.put("version", appVersion);
        return ServerAPIClient.getApi()
                .checkAppVersion(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    public static Observable<JsonResult> checkSoftVersion(String softVersion) {
        Map<String, Object> params = new HashMap<>();
        params.put("version", softVersion);
        return ServerAPIClient.getApi()
                .checkSoftVersion(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    public static Observable<JsonResult> deviceUpdateLog(String afterHardVersion, String MAC, boolean success) {

        // afterSoftVersion starts empty and is replaced by the installed package's versionName. If
        // the PackageManager lookup throws, the exception is swallowed and the initial value is
        // sent instead.
        String afterSoftVersion = "";
        try {
            PackageManager manager = App.getInstance().getPackageManager();
            PackageInfo info = manager.getPackageInfo(App.getInstance().getPackageName(), 0);
            afterSoftVersion = info.versionName;
        }catch (Exception e) {

        }
        Map<String, Object> params = new HashMap<>();
        params.put("afterHardware", afterHardVersion);
        params.put("afterSoftware", afterSoftVersion);
        params.put("mac", MAC);
        // The boolean is mapped to a numeric result code: true becomes 1 and false becomes 2.
        params.put("updateResult", success ? 1 : 2);
        // The timestamp is sent as a formatted string, not epoch millis, using the pattern
        // yyyy-MM-dd HH:mm:ss.
        params.put("updateTime", DateUtils.longToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));

        Log.i("OkHttp", "goalSetting :" + GsonUtils.beanToJson(params));

        // The map is sent as a JSON request body rather than as form fields. This is why it is
        // serialized with GsonUtils here and not passed as a map.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.beanToJson(params));
        return ServerAPIClient.getApi()
                .deviceUpdateLog(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    public static Observable<JsonResult> checkServerStatus() {
        return ServerAPIClient.getApi()
                .checkServerStatus()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    public static Observable<JsonResult> getInfo() {
        return ServerAPIClient.getApi()
                .getInfo()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    public static Observable<JsonResult> goalSetting(long userId, TargetBean targetBean) {
        Map<String, Object> params = new HashMap<>();
        // Hours and minutes are folded into a single minute count. For example, hour 1 and minute
        // 30 give 1 * 60 + 30 = 90.
        params.put("duration", targetBean.getHour() * 60 + targetBean.getMinute());
        params.put("calories", targetBean.getKllValue());
        params.put("stepCount", targetBean.getStepCount());
        params.put("userId", userId);

        Log.i("OkHttp", "goalSetting :" + GsonUtils.beanToJson(params));

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.beanToJson(params));
        return ServerAPIClient.getApi()
                .goalSetting(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /*
     * 查询vip会员卡
     */
    public static Observable<JsonResult> vipNumber(String number) {
        return ServerAPIClient.getApi()
                .vipNumber(number)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /*
     * 退出登录
     */
    public static Observable<JsonResult> logoutForPhone() {
        return ServerAPIClient.getApi()
                .logoutForPhone()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 解绑
     */
    public static Observable<JsonResult> unbindDevice(final String mac) {
        Map<String, Object> params = new HashMap<>();
        params.put("mac", mac);
        return ServerAPIClient.getApi()
                .unbindDevice(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 上传历史数据
     */
    public static Observable<JsonResult> uploadHistory(final String mac, final List<HistoryDataBean> beans) {
        Map<String, Object> params = new HashMap<>();
        params.put("mac", mac);
        // The history list is turned into a JSON string first, so "data" travels as one string
        // value next to "mac" and not as a nested object.
        params.put("data", GsonUtils.beanToJson(beans));
        return ServerAPIClient.getApi()
                .uploadHistory(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * Like updateInfo, the caller builds the map, so the key names for this upload are decided
     * outside this method.
     */
    public static Observable<JsonResult> uploadSportHistory(final Map<String, Object> params) {
        return ServerAPIClient.getApi()
                .uploadSportHistory(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 运动包历史数据
     */
    public static Observable<JsonResult> getSportHistory(long selectDate) {
        // selectDate is reduced to its day, and the query covers that whole day. A day D becomes
        // startTime "D 00:00:00" and endTime "D 23:59:59", as strings.
        String day = DateUtils.longToString(selectDate, "yyyy-MM-dd");

        Map<String, Object> params = new HashMap<>();
        params.put("startTime", day + " 00:00:00");
        params.put("endTime", day + " 23:59:59");
        Log.i("OkHttp", "getSportHistory :" + GsonUtils.beanToJson(params));
        return ServerAPIClient.getApi()
                .getSportHistory(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 主页模块获取
     */
    public static Observable<JsonResult> moduleGroup(final String protocolVersion) {
        return ServerAPIClient.getApi()
                .moduleGroup(protocolVersion)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 主页模块获取（按ID）
     */
    public static Observable<JsonResult> mainModuleGroupById(final long protocolVersion) {
        // Despite its name, the protocolVersion parameter here is a long passed to the by-id
        // endpoint, while moduleGroup takes a String.
        return ServerAPIClient.getApi()
                .mainModuleGroupById(protocolVersion)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 获取血糖分布图
     */
    public static Observable<JsonResult> getVitroModules() {
        return ServerAPIClient.getApi()
                .getVitroModules()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 健康页item
     */
    public static Observable<JsonResult> moduleGroupByID(final int id) {
        return ServerAPIClient.getApi()
                .moduleGroupById(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 健康报告
     */
    public static Observable<JsonResult> healthReport() {
        return ServerAPIClient.getApi()
                .healthReport()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 获取vip配置权益
     */
    public static Observable<JsonResult> mallVipConfig() {
        return ServerAPIClient.getApi()
                .mallVipConfig()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * The key is passed through unchanged, so which config value comes back depends entirely on
     * the caller's key.
     */
    public static Observable<JsonResult> requestConfig(String key) {
        return ServerAPIClient.getApi()
                .requestConfig(key)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    public static Observable<JsonResult> mallGetToken() {
        // The Java method is named mallGetToken, but it calls the API's getToken.
        return ServerAPIClient.getApi()
                .getToken()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 微信登录
     */
    public static Observable<JsonResult> wxLogin(String token, String openId) {
        Map<String, Object> params = new HashMap<>();
        params.put("openUserId", openId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.beanToJson(params));
        // This uses the separate client from getWxApi(). The token goes as its own argument, and
        // openId is sent in the JSON body under "openUserId".
        return ServerAPIClient.getWxApi()
                .wxLogin(token, body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    public static Observable<JsonResult> healthProducts() {
        return ServerAPIClient.getApi()
                .healthProducts()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    public static Observable<JsonResult> healthSummary(String path, Map<String, Object> map) {
        // Both the path segment and the query map come from the caller, so one method serves
        // several summary endpoints.
        return ServerAPIClient.getApi()
                .healthSummary(path, map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }
}
