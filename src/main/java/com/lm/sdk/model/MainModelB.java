/*
 * Wraps each ServerApi call in a static method that returns an RxJava Observable of JsonResult,
 * which a BaseSubscriber can consume. Every method runs the request and its unsubscription on the
 * IO scheduler and delivers results on AndroidScheduler.mainThread(). Some first build the body
 * map, converting lists with GsonUtils.beanToJson.
 */
package com.lm.sdk.model;

import com.lm.sdk.AndroidScheduler;
import com.lm.sdk.LoginByCompany;
import com.lm.sdk.http.JsonResult;
import com.lm.sdk.http.ServerAPIClient;
import com.lm.sdk.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 云端请求
 */

public class MainModelB {



    public static Observable<JsonResult> createTokenForThirdPartCompany(
            LoginByCompany loginByCompany) {
        // subscribeOn moves the network call onto the IO pool and observeOn hands onNext and
        // onError to the main-thread scheduler; each method below repeats this chain.
        return ServerAPIClient
                .getApi()
                .createTokenForThirdPartCompany(loginByCompany)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }
    /**
     * 单天睡眠数据
     */
    public static Observable<JsonResult> sleepData(Long startTime,Long endTime) {
        return ServerAPIClient
                .getApi()
                .sleepData(startTime,endTime)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }
    /**
     * 多天睡眠数据
     */
    public static Observable<JsonResult> loadSleepDataBatch(List<String> dates) {
        Map<String, Object> map = new HashMap<>();
        // The list goes through GsonUtils.beanToJson and the result is stored under "dates", so
        // the body holds that converted value rather than the List itself; an empty list is still
        // sent.
        map.put("dates", GsonUtils.beanToJson(dates));
        return ServerAPIClient
                .getApi()
                .loadSleepDataBatch(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }
    /**
     * 上传历史记录
     */
    public static Observable<JsonResult> uploadHistory(String mac,List<HistoryDataBean> historyDataBeanList) {
        Map<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        // The records get the same conversion under "data", beside the plain mac string.
        map.put("data", GsonUtils.beanToJson(historyDataBeanList));
        return ServerAPIClient
                .getApi()
                .uploadHistory(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }
    /**
     * 上传单次测量的数据
     * @param mac mac地址
     * @param waveForm 原始波形压缩数据
     * @param type 测量的类型，1血压，其他血糖
     */
    public static Observable<JsonResult> insertMeasureRecord(String mac,String waveForm,int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        // value, filePath, fileName and label are always sent as empty strings; only mac, testType
        // and compressedWaveForm carry data.
        map.put("value", "");
        // Only 1 maps to "血压"; any other int, e.g. 0 or 2, maps to "血糖".
        map.put("testType", type==1?"血压":"血糖");
        map.put("filePath", "");
        map.put("fileName", "");
        map.put("label", "");
        map.put("compressedWaveForm", waveForm);
        return ServerAPIClient
                .getApi()
                .insertMeasureRecord(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }


}
