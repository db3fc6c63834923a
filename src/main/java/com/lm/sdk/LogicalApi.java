/*
 * Computes distance and calories from steps, and scores one day's sleep from stored history
 * records. It also wraps the server calls for tokens, sleep data, blood pressure or sugar from a
 * waveform, and history upload. Sleep scoring works in two passes: calculateSleep walks the day's
 * records to find the main sleep session, then otherSleep counts sleep outside that session. Every
 * server call except createToken first checks that a token is stored under Constant.TOKEN, and
 * returns an error without sending a request if it is empty. History upload splits records into
 * batches of 100 on a worker thread, and stores failed batches in an error table so the next
 * upload resends them.
 */
package com.lm.sdk;

import android.os.CountDownTimer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lm.sdk.constant.Constant;
import com.lm.sdk.http.BaseSubscriber;
import com.lm.sdk.inter.ICreateToken;
import com.lm.sdk.inter.IWebBloodPressureResult;
import com.lm.sdk.inter.IWebHistoryResult;
import com.lm.sdk.inter.IWebSleepResult;
import com.lm.sdk.inter.IWebSleepsResult;
import com.lm.sdk.mode.HistoryDataErrorBean;
import com.lm.sdk.model.DistanceCaloriesBean;
import com.lm.sdk.model.HistoryDataBean;
import com.lm.sdk.model.MainModelB;
import com.lm.sdk.model.Sleep2thBean;
import com.lm.sdk.model.SleepBatchBean;
import com.lm.sdk.model.SleepBean;
import com.lm.sdk.utils.DataCovertUtils;
import com.lm.sdk.utils.GsonUtils;
import com.lm.sdk.utils.PreferencesUtils;
import com.lm.sdk.utils.StringUtils;
import com.lm.sdk.utils.TimeUtils;
import com.lm.sdk.utils.ToastUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调用服务器的相关api集合
 */
public class LogicalApi {

    /**
     * Holds the list from the most recent updateHistoryDataToServer call, replacing whatever was
     * there before; the public uploadHistoryError() saves exactly this list.
     */
    private static List<HistoryDataBean> uploadHistoryData = new ArrayList<>();

    /**
     * 根据步数和步长 、体重计算距离、卡路里
     *
     * @param step       步数
     * @param stepLength 步长
     * @param weight     体重
     * @return 距离和卡路里
     */
    public static DistanceCaloriesBean calculateDistance(int step, double stepLength, double weight) {
        // For example, 1000 steps with a step length of 70 give 1000 * 70 / 100 * 0.37 = 259 for
        // distance, and a weight of 60 then gives 60 * 259 * 0.87 / 1000 ≈ 13.52 calories.
        DistanceCaloriesBean distanceCaloriesBean = null;
        //步数*步长/100(步长转米) *0.37(修正系数)
        double distance = ((step * stepLength / 100) * 0.37);
        //计算卡路里
        double calories = ((weight * distance) * 0.87) / 1000;
        distanceCaloriesBean = new DistanceCaloriesBean(distance, calories);
        return distanceCaloriesBean;
    }


    /**
     * 睡眠计算
     *
     * @param time 读取哪一天的睡眠数据
     * @param mac  mac地址
     * @return 睡眠结果
     */
    public static SleepBean calculateSleep(String time, String mac, int type) {
        SleepBean sleepBean = new SleepBean();
        // The date string is parsed with TimeUtils' default pattern, and the query covers the
        // sleep window that getDaySleepBeginAndEndTime returns for that day; record times are
        // compared in seconds below.
        long date = TimeUtils.string2Milliseconds(time);
        long sleepBegin = TimeUtils.getDaySleepBeginAndEndTime(date)[0];
        long sleepEnd = TimeUtils.getDaySleepBeginAndEndTime(date)[1];
        //直接从数据库读取睡眠数据
        List<HistoryDataBean> historyDataBeanList = DataApi.instance.queryHistoryData(sleepBegin, sleepEnd, mac);
        //连续睡眠段的记录
        List<HistoryDataBean> deepSleepBeanList = new ArrayList();
        //睡眠总时长(秒)
        long totalSleepTime = 0;
        //起床时间
        long endPointTime = 0;
        //筛选出睡眠数据中的开始入睡时间
        long beginSleepTime = 0;
        //上一条睡眠记录的时间
        long beginDeepSleepTime = 0;
        //是否已连续睡眠超过1小时
        boolean hasBeginSleep = false;
        //首条非睡眠记录的时间
        long singleSleep = 0;

        //计算睡眠：0 未戴  1 非睡眠  大于1 睡眠
        for (int i = 0; i < historyDataBeanList.size(); i++) {

            // Each record is classified by its sleep type: 0 is skipped, 1 is treated as awake,
            // and anything above 1 is treated as asleep.
            HistoryDataBean dataBean = historyDataBeanList.get(i);
            int s = dataBean.getSleepType();
            // Type 0 records are ignored entirely, so they neither extend nor break a sleep chain.
            if (s == 0) {
                continue;
            }
            if (s > 1) {
                if (beginSleepTime == 0) {
                    // A session can only start on a sleep record that passes
                    // TimeUtils.timeCompare; earlier sleep records are ignored.
                    if (!TimeUtils.timeCompare(dataBean.getTime())) {
                        continue;
                    }
                    beginSleepTime = dataBean.getTime();
                }
                endPointTime = dataBean.getTime();
                //3600秒=1小时，如果睡眠小于1小时不算睡眠
                if (endPointTime - beginSleepTime >= 3600 && !hasBeginSleep) {
                    hasBeginSleep = true;
                    beginSleepTime = endPointTime;
                }
                //记录数据
                if (beginDeepSleepTime <= 0) {
                    // Starts a chain with no gap added. Wake records zero beginDeepSleepTime, so
                    // time spent awake is never added to the total.
                    deepSleepBeanList.add(dataBean);
                    beginDeepSleepTime = dataBean.getTime();
                    singleSleep = 0;
                    continue;
                }
                //15分钟
                if (endPointTime - beginDeepSleepTime <= 15 * 60) {
                    totalSleepTime += (dataBean.getTime() - beginDeepSleepTime);
                    deepSleepBeanList.add(dataBean);
                    beginDeepSleepTime = dataBean.getTime();
                    singleSleep = 0;
                    continue;
                }

                // When the gap is over 15 minutes and timeCompare fails, the record is dropped and
                // the anchor stays put, so the next gap is measured from the older record.
                if (!TimeUtils.timeCompare(dataBean.getTime())) {
                    singleSleep = 0;
                    continue;
                }
                // Otherwise a gap over 15 minutes restarts the session from this record,
                // discarding the collected records and the total.
                beginDeepSleepTime = dataBean.getTime();
                totalSleepTime = 0;
                beginSleepTime = dataBean.getTime();
                deepSleepBeanList.clear();
                deepSleepBeanList.add(dataBean);
                hasBeginSleep = false;
                singleSleep = 0;

            } else {

                // A wake record before the session reaches one hour discards everything, so a
                // session needs an hour of sleep records not interrupted by any awake record.
                if (beginSleepTime == 0 || !hasBeginSleep) {
                    deepSleepBeanList.clear();
                    beginSleepTime = 0;
                    continue;
                }
                if (singleSleep == 0) {
                    // The first wake record of a spell is kept and marks when the spell began;
                    // singleSleep is only cleared by the next sleep record.
                    singleSleep = dataBean.getTime();
                    deepSleepBeanList.add(dataBean);
                    beginDeepSleepTime = 0;
                    continue;
                }
                //90分钟
                if ((dataBean.getTime() - singleSleep) <= 90 * 60) {
                    deepSleepBeanList.add(dataBean);
                    beginDeepSleepTime = 0;
                    continue;
                }
                // A wake spell longer than 90 minutes ends the scan if timeCompare fails, keeping
                // the session found so far; otherwise the whole session is discarded.
                if (!TimeUtils.timeCompare(dataBean.getTime())) {
                    break;
                }
                deepSleepBeanList.clear();
                beginSleepTime = 0;
                hasBeginSleep = false;
                beginDeepSleepTime = 0;
                totalSleepTime = 0;

            }
            // Only the restart and reset paths reach this line, because every other path continues
            // or breaks, so the end time stays cleared until the next sleep record.
            endPointTime = 0;
        }
        //一级睡眠
        long highSleepTimeTotal = 0;
        //二级睡眠
        long lowSleepTimeTotal = 0;
        //眼动
        long ydTimeTotal = 0;
        //清醒时间
        long qxTimeTotal = 0;
        //上一条记录的时间
        long tempTime = 0;
        // With no session of at least an hour, start, end and total are all zeroed, and otherSleep
        // then scans the whole day.
        if (beginSleepTime <= 0 || !hasBeginSleep) {

            deepSleepBeanList.clear();
            beginSleepTime = 0;
            endPointTime = 0;
            totalSleepTime = 0;

        } else {
            // A valid session gets its start moved back 3000 s and its total cut by 600 s: a start
            // of 90000 becomes 87000.
            beginSleepTime -= 3000;
            totalSleepTime -= 600;
        }
        // otherSleep returns main-plus-other hours and minutes at indexes 0 and 1, and the other
        // sleep alone at indexes 2 and 3.
        int[] sleepValues = otherSleep(beginSleepTime, endPointTime, totalSleepTime, historyDataBeanList);
        sleepBean.setAllHours(sleepValues[0]);
        sleepBean.setAllMinutes(sleepValues[1]);
        sleepBean.setHours(sleepValues[2]);
        sleepBean.setMinutes(sleepValues[3]);
        // For example, a total of 27000 s gives 7 hours and (27000 % 3600) / 60 = 30 minutes.
        int hours = (int) (totalSleepTime / 3600);
        int minutes = (int) ((totalSleepTime % 3600) / 60);
        sleepBean.setSleepHours(hours);
        sleepBean.setSleepMinutes(minutes);
        sleepBean.setStartTime(beginSleepTime);
        sleepBean.setEndTime(endPointTime);
        // When more than two records were collected, the first two are removed before stage times
        // are added up.
        if (deepSleepBeanList.size() > 2) {
            deepSleepBeanList.remove(0);
            deepSleepBeanList.remove(0);
        }
        for (int i = 0; i < deepSleepBeanList.size(); i++) {
            HistoryDataBean dataBean = deepSleepBeanList.get(i);
            int s = dataBean.getSleepType();
            // Each interval is credited to the stage of the later record. Records at 1000 (type
            // 2), 1300 (type 3) and 1600 (type 2) add 300 to high time and 300 to low time. Other
            // types add nothing but still move the anchor.
            if (i == 0) {
                tempTime = dataBean.getTime();
            } else {
                long interval = dataBean.getTime() - tempTime;
                switch (s) {
                    case 4:
                        ydTimeTotal += interval;
                        break;
                    case 3:
                        highSleepTimeTotal += interval;
                        break;
                    case 2:
                        lowSleepTimeTotal += interval;
                        break;
                    case 1:
                        qxTimeTotal += interval;
                        break;
                }
                tempTime = dataBean.getTime();
            }
        }
        sleepBean.setHighTime(highSleepTimeTotal);
        sleepBean.setLowTime(lowSleepTimeTotal);
        sleepBean.setYdTime(ydTimeTotal);
        sleepBean.setQxTime(qxTimeTotal);
        sleepBean.setHistoryDataBeanList(deepSleepBeanList);
        return sleepBean;
    }

    /**
     * Adds up sleep lying outside the main session by chaining sleep records at most 30 minutes
     * apart; only the run after the last longer gap counts.
     */
    private static int[] otherSleep(long beginTime, long endTime, long sleep, List<HistoryDataBean> historyDataBeanList) {
        // The caller passes a start already moved back 3000 s, so skipped records begin 3600 s
        // before the original start. With no main session the start is 0, which makes starTime
        // negative and selects the else branch.
        long starTime = beginTime - 10 * 60;
        long totalSleep = 0;
        //上一条睡眠记录的时间
        long beginCache = 0;
        long otherSleepBeginTime = 0;
        for (HistoryDataBean dataBean : historyDataBeanList) {
            int s = dataBean.getSleepType();
            if (s == 0) {
                continue;
            }
            if (starTime > 0 && endTime > 0) {
                long time = dataBean.getTime();
                //跳过主睡眠时间段内的数据和非睡眠数据
                if (time >= starTime && time <= endTime || s <= 1) {
                    continue;
                }
                if (otherSleepBeginTime == 0) {
                    otherSleepBeginTime = dataBean.getTime();
                }
                //记录数据
                if (beginCache <= 0) {
                    beginCache = dataBean.getTime();
                    continue;
                }
                //30分钟
                if (dataBean.getTime() - beginCache <= 30 * 60) {
                    totalSleep += (dataBean.getTime() - beginCache);
                    beginCache = dataBean.getTime();
                    continue;
                }
                // Over a 30-minute gap the anchor moves, and execution falls through to the reset
                // below, discarding the sum so far.
                beginCache = dataBean.getTime();
            } else {
                // With no main session, non-sleep records and records for which timeCompare is
                // true are skipped.
                if (s <= 1 || TimeUtils.timeCompare(dataBean.getTime())) {
                    continue;
                }
                //记录数据
                if (beginCache <= 0) {
                    beginCache = dataBean.getTime();
                    continue;
                }
                if (dataBean.getTime() - beginCache <= 30 * 60) {
                    totalSleep += (dataBean.getTime() - beginCache);
                    beginCache = dataBean.getTime();
                    continue;
                }
                beginCache = dataBean.getTime();
            }
            totalSleep = 0;
        }
        // For example, other sleep of 5400 s plus main sleep of 25200 s gives 30600 s, which is 8
        // hours 30 minutes overall and 1 hour 30 minutes other.
        long allSleep = totalSleep + sleep;
        long thanHours = allSleep / 3600;
        long thanMinites = (allSleep % 3600) / 60;

        long hours = totalSleep / 3600;
        long minutes = (totalSleep % 3600) / 60;
        return new int[]{(int) thanHours, (int) thanMinites, (int) hours, (int) minutes};
    }

    /**
     * 生成token
     *
     * @param apiKey    公司号
     * @param userId    用户id
     * @param tokenCall token回调
     */
    public static void createToken(String apiKey, String userId, ICreateToken tokenCall) {
        // The request carries the API key and the user id as the username.
        LoginByCompany lo = new LoginByCompany();
        lo.setApiKey(apiKey);
        lo.setUsername(userId);
        MainModelB.createTokenForThirdPartCompany(lo).subscribe(new BaseSubscriber() {
            @Override
            public void onSuccess(String t) {
                JSONObject jsonObject = null;
                try {
                    // On success the response JSON's "token" field is saved under
                    // Constant.SDK_TOKEN before getTokenSuccess is called. A response without that
                    // field lands in the catch block and reports an error instead.
                    jsonObject = new JSONObject(t);
                    String token = jsonObject.getString("token");
                    PreferencesUtils.putString(Constant.SDK_TOKEN, token);
                    if (tokenCall != null) {
                        tokenCall.getTokenSuccess();
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (tokenCall != null) {
                        tokenCall.error("token转换失败");
                    }
                }

            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (tokenCall != null) {
                    tokenCall.error(msg);
                }
            }
        });
    }


    public static void getSleepDataFromService(String time, IWebSleepResult webApiResult) {
        // The request is skipped and the caller gets an error only when no token is saved under
        // Constant.TOKEN.
        if (StringUtils.isEmpty(PreferencesUtils.getString(Constant.TOKEN))) {
            ToastUtils.show("token无效，请调用createToken接口获取");
            if (webApiResult != null)
                webApiResult.error("token无效，请调用createToken接口获取");
            return;
        }
        //查询后台数据
        long startTime = TimeUtils.string2Milliseconds(time, TimeUtils.YYYY_MM_DD);
        long beginTime = TimeUtils.getDaySleepBeginAndEndTime(startTime)[0];
        long endTime = TimeUtils.getDaySleepBeginAndEndTime(startTime)[1];
        MainModelB.sleepData(beginTime, endTime).subscribe(new BaseSubscriber() {
            @Override
            public void onSuccess(String s) {
                Type type = new TypeToken<Sleep2thBean>() {
                }.getType();
                // The whole response body is mapped onto Sleep2thBean by Gson.
                Sleep2thBean sleep2thBean = new Gson().fromJson(s, type);
                if (webApiResult != null) {
                    webApiResult.sleepDataSuccess(sleep2thBean);
                }
            }

            @Override
            public void onFail(int i, String s) {
                if (webApiResult != null) {
                    webApiResult.error(s);
                }
            }
        });
    }

    public static void getSleepDataBatchFromService(List<String> days, IWebSleepsResult iWebSleepsResult) {
        if (StringUtils.isEmpty(PreferencesUtils.getString(Constant.TOKEN))) {
            ToastUtils.show("token无效，请调用createToken接口获取");
            if (iWebSleepsResult != null)
                iWebSleepsResult.error("token无效，请调用createToken接口获取");
            return;
        }
        MainModelB.loadSleepDataBatch(days).subscribe(new BaseSubscriber() {
            @Override
            public void onSuccess(String response) {
                // The response is parsed as a JSON array of SleepBatchBean.
                List<SleepBatchBean> sleepBatchBeans = GsonUtils.jsonToList(response, SleepBatchBean.class);
                if (iWebSleepsResult != null) {
                    iWebSleepsResult.sleepDataSuccess(sleepBatchBeans);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (iWebSleepsResult != null) {
                    iWebSleepsResult.error(msg);
                }
            }
        });
    }


    /***
     * 测量血压或血糖
     * @param mac
     * @param data          波形数据
     * @param waveformType  波形的类型   1血压 2血糖
     * @param webApiResult  测量结果
     */
    public static void getBloodPressureWithWaveform(final String mac, String data, final int waveformType, final IWebBloodPressureResult webApiResult) {
        if (StringUtils.isEmpty(PreferencesUtils.getString(Constant.TOKEN))) {
            ToastUtils.show("token无效，请调用createToken接口获取");
            if (webApiResult != null)
                webApiResult.serviceError("token无效，请调用createToken接口获取");
            return;
        }
        // A one-element array lets the timer and the response callbacks share the flag, because
        // anonymous classes can only capture effectively final locals.
        final boolean[] getBloodPressureResult = {false};
        // After 10 s, onFinish reports an error only if no response has set the flag. The timer is
        // never cancelled, so a response simply silences it.
        final CountDownTimer countDownTimer = new CountDownTimer(1000 * 10, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (!getBloodPressureResult[0]) {
                    if (webApiResult != null) {
                        webApiResult.serviceError("请保持静止重新测量");
                    }
                }
            }
        };
        countDownTimer.start();
        //压缩波形数据
        String zipData = "";
        // If compression throws, zipData stays an empty string and the request is still sent.
        try {
            zipData = DataCovertUtils.compressString(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
        MainModelB.insertMeasureRecord(mac, zipData, waveformType).subscribe(new BaseSubscriber() {
            @Override
            public void onSuccess(String response) {
                getBloodPressureResult[0] = true;
                // A response containing the server's error marker is reported as an error before
                // any parsing.
                if (response.contains("计算出错")) {

                    if (webApiResult != null)
                        webApiResult.serviceError("请保持静止重新测量");
                    return;
                }

                Type type = new TypeToken<Map<String, Object>>() {
                }.getType();
                // The body is parsed into a generic map, and the expected fields are cast to
                // String.
                Map<String, Object> bloodMap = new Gson().fromJson(response, type);
                //计算血压
                if (waveformType == 1) {
                    String low = (String) bloodMap.get("dbp");//舒张压
                    String high = (String) bloodMap.get("sbp");//收缩压
                    // Only a missing diastolic value is treated as a failure; the systolic value
                    // is passed on as found.
                    if (StringUtils.isEmpty(low)) {
                        if (webApiResult != null)
                            webApiResult.serviceError("请保持静止重新测量");
                        return;
                    }
                    if (webApiResult != null)
                        webApiResult.bloodPressureResult(low, high);
                }
                //计算血糖
                if (waveformType == 2) {
                    String bloodClucose = (String) bloodMap.get("mean_mmol_l");
                    if (StringUtils.isEmpty(bloodClucose)) {
                        if (webApiResult != null)
                            webApiResult.serviceError("请保持静止重新测量");
                        return;
                    }
                    if (webApiResult != null)
                        webApiResult.bloodSugarResult(bloodClucose);
                }
                // Any waveform type other than 1 or 2 gets an error after a successful response.
                if (waveformType != 1 && waveformType != 2 && webApiResult != null)
                    webApiResult.serviceError("请保持静止重新测量");
            }

            @Override
            public void onFail(int errorCode, String msg) {
                getBloodPressureResult[0] = true;
                if (webApiResult != null)
                    webApiResult.serviceError(msg);
            }
        });

    }


    public static void updateHistoryDataToServer(final String mac, List<HistoryDataBean> mUploadHistoryData, final IWebHistoryResult iWebHistoryResult) {
        uploadHistoryData.clear();
        uploadHistoryData.addAll(mUploadHistoryData);
        // Error-table records are appended only to this local copy, so the static list keeps just
        // the caller's data.
        final List<HistoryDataBean> uploadList = new ArrayList<>(mUploadHistoryData);
        new Thread(new Runnable() {
            @Override
            public void run() {
                //获取之前上传失败的数据
                List<HistoryDataErrorBean> historyDataErrorBeans = DataApi.instance.queryHistoryErrorAllData();
                if (historyDataErrorBeans != null && !historyDataErrorBeans.isEmpty()) {
                    //将错误表数据重新上传
                    for (HistoryDataErrorBean data : historyDataErrorBeans) {
                        // The Gson round trip copies fields with matching names from the
                        // error-table bean into a HistoryDataBean.
                        Gson gson = new Gson();
                        String temp = gson.toJson(data);
                        HistoryDataBean dataBean = gson.fromJson(temp, HistoryDataBean.class);
                        uploadList.add(dataBean);

                    }
                }
                // An empty combined list returns with no callback at all.
                if (uploadList.isEmpty()) return;
                ScheduledExecutorService threadPool = Executors.newSingleThreadScheduledExecutor();
                //延迟1秒,分批上传,每批100条数据
                for (int i = 0; i < uploadList.size(); i += 100) {
                    final int fromIndex = i;
                    threadPool.schedule(() -> {
                        int maxIndex = Math.min(uploadList.size(), 100 + fromIndex);
                        // The sublist is copied so each batch is independent of uploadList. Only
                        // the batch that ends at the list's size is flagged as the last one.
                        uploadHistory(mac, new ArrayList<>(uploadList.subList(fromIndex, maxIndex)), maxIndex == uploadList.size(), iWebHistoryResult);
                    }, 1, TimeUnit.SECONDS);
                }
                // Shutdown refuses new tasks, but under the executor's default policy the delayed
                // tasks already scheduled still run.
                threadPool.shutdown();

            }
        }).start();
    }

    private static void uploadHistory(final String mac, final List<HistoryDataBean> historyB, final boolean allDataUpload, final IWebHistoryResult iWebHistoryResult) {
        // The token is checked again for each batch, and a missing token reports serviceError for
        // that batch.
        if (StringUtils.isEmpty(PreferencesUtils.getString(Constant.TOKEN))) {
            ToastUtils.show("token无效，请调用createToken接口获取");
            if (iWebHistoryResult != null) {
                iWebHistoryResult.serviceError("token无效，请调用createToken接口获取");
            }
            return;
        }
        MainModelB.uploadHistory(mac, historyB).subscribe(new BaseSubscriber() {
            @Override
            public void onSuccess(String response) {
                // On success, the ids of this batch are deleted from the error table, and records
                // without an id are skipped.
                List<Long> ids = new ArrayList<>();
                for (HistoryDataBean dataBean : historyB) {
                    if (dataBean.getId() != null) ids.add(dataBean.getId());
                }
                DataApi.instance.getDaoSession().getHistoryDataErrorBeanDao().deleteByKeyInTx(ids);//删除已上传成功的失败表数据
                // Only the final batch triggers updateHistoryFinish, even if earlier batches
                // failed and reported serviceError.
                if (iWebHistoryResult != null && allDataUpload) {
                    iWebHistoryResult.updateHistoryFinish();
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                ToastUtils.show(msg);
                // A failed batch is saved to the error table so that the next
                // updateHistoryDataToServer call resends it.
                uploadHistoryError(historyB);
                if (iWebHistoryResult != null)
                    iWebHistoryResult.serviceError(msg);
            }
        });
    }

    /**
     * Saves the list from the most recent updateHistoryDataToServer call to the error table;
     * error-table records added during that upload are not part of it.
     */
    public static void uploadHistoryError() {
        uploadHistoryError(uploadHistoryData);
    }

    private static void uploadHistoryError(List<HistoryDataBean> failedData) {
        List<HistoryDataErrorBean> errorBeanList = new ArrayList<>();
        for (HistoryDataBean dataBean : failedData) {
            //转成存储错误记录类
            Gson gson = new Gson();
            String json = gson.toJson(dataBean);
            // Each record is converted to an error-table bean through a Gson round trip, which
            // copies fields with matching names, and the whole list is then inserted in one batch.
            errorBeanList.add(gson.fromJson(json, HistoryDataErrorBean.class));
        }
        DataApi.instance.insertHistoryErrorBatch(errorBeanList);
    }


}
