/*
 * Runs a workout screen that starts and stops a sport recording on a connected ring through LmAPI,
 * counts elapsed seconds, and shows steps, heart rate and calories from packets delivered to
 * onSport. Each session is kept as HisSportData rows in the local database: a state-1 row when the
 * first packet follows a start press, one row per type 1 or 2 packet, and a state-2 or state-3 row
 * when a type 3 or 4 packet arrives. On opening, getHisState checks today's rows and, for a start
 * under two hours old, asks the ring for its state so the screen can resume. Closing a session
 * reloads today's rows, groups them into sessions, drops short ones and uploads the rest before
 * finishing. A Handler drives the one-second clock and a response check, and preferences carry the
 * start time and last step count across activity instances.
 */
package com.smart.bing.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lm.library.http.BaseSubscriber;
import com.lm.library.utils.ImageSaverUtil;
import com.lm.library.utils.Logger;
import com.lm.library.utils.PreferencesUtils;
import com.lm.library.utils.StringUtils;
import com.lm.library.utils.TimeUtils;
import com.lm.library.utils.ToastUtils;
import com.lm.sdk.BLEService;
import com.lm.sdk.LmAPI;
import com.lm.sdk.LogicalApi;
import com.lm.sdk.OtaApi;
import com.lm.sdk.db.HisSportData;
import com.lm.sdk.db.RoomCallback;
import com.lm.sdk.db.UploadSportData;
import com.lm.sdk.utils.BLEUtils;
import com.lm.library.utils.ByteKit;
import com.smart.bing.application.App;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.bean.DeviceBean;
import com.smart.bing.bean.InfoBean;
import com.smart.bing.load.SimpleLoadingDialog;
import com.smart.bing.model.MainModel;
import com.smart.bing.utils.GsonUtils;
import com.smart.bing.view.LongClickProgressView;
import com.smart.bing.view.TipsDialog;
import com.zenravan.ring.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SportInfoActivity extends BaseActivity {

    private TextView view_sport_time, view_sport_cal, view_sport_heart, view_sport_run;
    private View view_sport_start;
    private LongClickProgressView view_sport_stop;

    /**
     * Elapsed seconds of the current session; freshTime adds one per tick, formatTime renders it,
     * and the long-press check compares it with 300.
     */
    private long time;

    private DecimalFormat decimalFormat;

    /**
     * Set by the start button and cleared by the first type 1 or 2 packet, so it tells onSport to
     * write the start row and tells the MSG_SEND check that the ring has not answered yet.
     */
    boolean isStartBtn;
    /**
     * True while the clock should tick; it gates MSG_TIME, makes the back button ask before
     * leaving, and is set again when onSport resumes a session already running.
     */
    private boolean isRecording = false;

    private static final int MSG_TIME = 101;
    private static final int MSG_SEND = 102;

    /**
     * Delays in milliseconds for MSG_SEND: 2 s after pressing start, 15 s after asking the ring
     * for its state in getHisState.
     */
    private static final int time_long = 2000;
    private static final int time_long_his = 15 * 1000;
    /**
     * Reloaded from the "address" preference in onResume and matched ignoring case by the scan
     * callback.
     */
    private String mac;
    private SimpleLoadingDialog mSimpleLoadingDialog;
    /**
     * Latest packet row from saveSportData; type 3 and 4 handling reads its steps and heart rate
     * for the closing row, or builds one from the saved step count when no packet came in this
     * instance.
     */
    HisSportData lastSportData;
    private String currentTime;
    /**
     * Guards the resume query in onSport so it runs at most once per activity instance.
     */
    boolean isLoading;
    private Timer timer;
    private TimerTask timerTask;
    private boolean isReconnect;
    private String bootloaderMac;
    boolean isReUpData;


    @Override
    public void initViews(Bundle savedInstanceState) {
        mSimpleLoadingDialog = new SimpleLoadingDialog(this);
        bootloaderMac = PreferencesUtils.getString("LAST_MAC");
        img_back = findViewById(R.id.iv_back);
        view_sport_time = findViewById(R.id.view_sport_time);
        view_sport_cal = findViewById(R.id.view_sport_cal);
        view_sport_heart = findViewById(R.id.view_sport_heart);
        view_sport_run = findViewById(R.id.view_sport_run);
        view_sport_start = findViewById(R.id.view_sport_start);
        view_sport_stop = findViewById(R.id.view_sport_stop);
        view_sport_stop.setCenterImage(R.mipmap.icon_stop);
        view_sport_start.setOnClickListener(listener);
        view_sport_stop.setOnClickListener(listener);
        img_back.setOnClickListener(listener);

        view_sport_stop.setOnLongClickStateListener(new LongClickProgressView.OnLongClickStateListener() {
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onFinish() {
                // Steps are read back from the on-screen text, so this relies on view_sport_run
                // holding a plain integer; Integer.parseInt throws otherwise.
                int step = Integer.parseInt(view_sport_run.getText().toString());
                // Both thresholds must pass to stop without a prompt: 301 s with 320 steps stops
                // at once, while 600 s with 120 steps shows the invalid-data dialog first. The
                // closing row and upload happen later in onSport when a type 3 or 4 packet
                // arrives.
                if (time > 300 && step > 300) {
                    LmAPI.STOP_SPORT();
                    stopSport();
                } else {
                    TipsDialog dialog = new TipsDialog(SportInfoActivity.this);
                    dialog.setDialogTitle(R.string.hint);
                    dialog.setDialogMsg(R.string.Invalid_sport_data);
                    dialog.setCommitClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            LmAPI.STOP_SPORT();
                            stopSport();
                        }
                    });
                    dialog.show();
                }


            }

            @Override
            public void onCancel() {

            }
        });
        view_sport_start.setVisibility(View.VISIBLE);
        // Checks whether a session begun earlier today is still open on the ring before a new one
        // is started.
        getHisState();

    }

    /**
     * Rows are read in list order, so the last one tells whether the latest session was closed
     * (state 2 or 3); otherwise the last state-1 row supplies the start time in seconds.
     */
    private void getHisState() {//开机同步数据，这个请求超时15s
        if (App.getInstance().getUserInfo() == null) return;
        String currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);
        LmAPI.databaseModel.findAllSrcSport(currentTime, App.getInstance().getUserInfo().getDevices(), new RoomCallback<HisSportData>() {
            @Override
            public void OnResult(int total, HisSportData item, List<HisSportData> dataList) {
                if (dataList == null || dataList.size() == 0) {
                    view_sport_start.setVisibility(View.VISIBLE);
                } else {
                    long startTime = 0;
                    if (dataList.get(dataList.size() - 1).getSportState() == 2 || dataList.get(dataList.size() - 1).getSportState() == 3) {
                        view_sport_start.setVisibility(View.VISIBLE);
                        return;
                    }
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).getSportState() == 1) {
                            startTime = dataList.get(i).getTimeLong();
                        }
                    }
                    long currentTime = System.currentTimeMillis() / 1000;
                    long realTime = currentTime - startTime;
                    // A start over 7200 s old, or no start row, counts as stale: a start at 10:00
                    // checked at 11:30 gives 5400 s and resumes, while at 12:05 it gives 7500 s
                    // and shows the start button.
                    if (realTime >= 2 * 60 * 60 || startTime <= 0) {//两小时超时逻辑
                        view_sport_start.setVisibility(View.VISIBLE);

                    } else {
                        // Posting through the view puts the dialog call on the main thread's
                        // queue.
                        view_sport_start.post(new Runnable() {
                            @Override
                            public void run() {
                                mSimpleLoadingDialog.showFirst(getRsString(R.string.sync_data));
                            }
                        });
                        // The reply arrives in onSport, which cancels MSG_SEND; if none comes
                        // within 15 s, MSG_SEND shows the error toast because isRecording is still
                        // false.
                        LmAPI.HIS_SPORT();

                        handler.removeMessages(MSG_SEND);
                        handler.sendEmptyMessageDelayed(MSG_SEND, time_long_his);
                    }
                }

            }
        });
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Leaving while recording needs confirmation; confirming only resets local state and
            // closes the screen, sending no stop command from this path.
            if (v.getId() == R.id.iv_back) {
                if (isRecording) {
                    final TipsDialog dialog = new TipsDialog(SportInfoActivity.this);
                    dialog.setDialogTitle(R.string.notice);
                    dialog.setDialogMsg(R.string.exit_sport);
                    dialog.setCommitClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            stopSport();
                            finish();
                        }
                    });
                    dialog.show();
                } else {
                    finish();
                }
            } else if (v.getId() == R.id.view_sport_start) {

                // The clock restarts from zero with its first tick one second later; isStartBtn
                // stays set until the ring's first type 1 or 2 packet.
                time = 0;
                isStartBtn = true;
                isRecording = true;
                handler.sendEmptyMessageDelayed(MSG_TIME, 1000);
                view_sport_start.setVisibility(View.GONE);
                view_sport_stop.setVisibility(View.VISIBLE);
                LmAPI.START_SPORT();

                // MSG_SEND fires after 2 s unless a sport packet arrives first. It shows a toast
                // when nothing is recording or no packet has answered the start yet.
                handler.removeMessages(MSG_SEND);
                handler.sendEmptyMessageDelayed(MSG_SEND, time_long);
            } else if (v.getId() == R.id.view_sport_stop) {


            }
        }
    };

    /**
     * Resets only local state and buttons; it sends nothing to the ring and leaves the step, heart
     * and calorie texts unchanged. With isRecording false, the next MSG_TIME stops rescheduling
     * itself.
     */
    void stopSport() {
        time = 0;
        isRecording = false;
        view_sport_start.setVisibility(View.VISIBLE);
        view_sport_stop.setVisibility(View.GONE);
        view_sport_time.setText("00:00:00");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_sport_info;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing isRecording makes any pending MSG_TIME end its chain instead of updating a
        // destroyed screen.
        stopSport();
    }


    @Override
    public void onSport(int type, byte[] value) {
        // Any packet counts as an answer, so the pending MSG_SEND check is cancelled before the
        // type is inspected.
        handler.removeMessages(MSG_SEND);

        Log.e("SPORT", "数据类型 type:" + type);
        ImageSaverUtil.saveLogToStorage(this, "数据类型 type:" + type, "sportTest.txt", true);

        if (type == 1 || type == 2) {
            // First packet after a start press: the start is written as a state-1 row and the same
            // second count saved under StartTimeKey with steps reset, so a later instance can
            // recognise this session.
            if (isStartBtn) {
                isStartBtn = false;
                view_sport_start.setVisibility(View.GONE);
                view_sport_stop.setVisibility(View.VISIBLE);
                String currentTime = TimeUtils.milliseconds2String(System.currentTimeMillis(), com.lm.sdk.utils.TimeUtils.YYYY_MM_DD_2);
                HisSportData hisSportData = new HisSportData();
                hisSportData.setMac(BLEUtils.mac);
                hisSportData.setTime(currentTime);
                long startTime = System.currentTimeMillis() / 1000;
                //起始时间写进数据库，收到动态报文时比对当天数据库是否有起始时间，
                PreferencesUtils.putLong("StartTimeKey", startTime);
                PreferencesUtils.putInt("RealStepKey", 0);
                hisSportData.setTimeLong(startTime);

                hisSportData.setSportState(1);
                LmAPI.databaseModel.insertData(hisSportData);

            } else {
                // A packet with no start press means the ring is already running a session, e.g.
                // after reopening the screen. When the latest state-1 row matches StartTimeKey,
                // steps are restored and the clock resumes at now minus start, so a start 600 s
                // ago shows 00:10:01 on the next tick.
                if (!isLoading) {//只查询一次
                    isLoading = true;
                    String currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);
                    LmAPI.databaseModel.findAllSrcSport(currentTime, App.getInstance().getUserInfo().getDevices(), new RoomCallback<HisSportData>() {
                        @Override
                        public void OnResult(int total, HisSportData item, List<HisSportData> dataList) {
                            long startTime = 0;
                            for (int i = 0; i < dataList.size(); i++) {
                                if (dataList.get(i).getSportState() == 1) {
                                    startTime = dataList.get(i).getTimeLong();
                                }
                            }
                            if (startTime > 0) {
                                long StartTimeValue = PreferencesUtils.getLong("StartTimeKey", 0L);
                                if (startTime == StartTimeValue) {
                                    int allStep = PreferencesUtils.getInt("RealStepKey", 0);
                                    view_sport_run.setText(String.valueOf(allStep));
                                    long currentTime = System.currentTimeMillis() / 1000;
                                    time = currentTime - startTime;
                                    isRecording = true;
                                    handler.sendEmptyMessageDelayed(MSG_TIME, 1000);
                                    view_sport_start.setVisibility(View.GONE);
                                    view_sport_stop.setVisibility(View.VISIBLE);
                                } else {
                                    view_sport_start.setVisibility(View.VISIBLE);
                                    view_sport_stop.setVisibility(View.GONE);
                                }
                            }
                            // Dismissed even when no start row was found, ending the sync dialog
                            // shown by getHisState.
                            view_sport_stop.post(new Runnable() {
                                @Override
                                public void run() {
                                    mSimpleLoadingDialog.dismiss();
                                }
                            });
                        }
                    });
                }
            }
            // Every type 1 and 2 packet becomes a row, including the first one after start.
            saveSportData(value, type);
        } else if (type == 3) {
            // Type 3 closes with a state-2 row and type 4 with a state-3 row; otherwise both build
            // the same row from lastSportData, then reload today's rows and upload.
            stopSport();
            String currentTime = TimeUtils.milliseconds2String(System.currentTimeMillis(), com.lm.sdk.utils.TimeUtils.YYYY_MM_DD_2);
            HisSportData hisSportData = new HisSportData();
            hisSportData.setMac(BLEUtils.mac);
            hisSportData.setTime(currentTime);
            hisSportData.setTimeLong(System.currentTimeMillis() / 1000);
            hisSportData.setSportState(2);
            // With no packet seen in this instance, steps come from the saved RealStepKey value
            // and heart rate stays at the new object's default.
            if (lastSportData == null) {
                lastSportData = new HisSportData();
                lastSportData.setAllStep(PreferencesUtils.getInt("RealStepKey", 0));
            }
            hisSportData.setAllStep(lastSportData.getAllStep());
            InfoBean infoBean = App.getInstance().getInfoBean();
            // Without the user's profile the closing row is not written and no upload follows.
            if (infoBean == null) return;
            // Calories come from LogicalApi.calculateDistance over steps, height and weight,
            // truncated to int; Integer.parseInt throws if height or weight is not a plain integer
            // string.
            int calorie = (int) LogicalApi.calculateDistance(lastSportData.getAllStep(), Integer.parseInt(infoBean.getHeight()), Integer.parseInt(infoBean.getWeight())).getKcal();
            hisSportData.setCalorie(calorie);
            hisSportData.setHeart(lastSportData.getHeart());
            LmAPI.databaseModel.insertData(hisSportData);//结束需要同步数据，完整一段数据上传

            Log.e("SPORT", "停止数据+hisSportData:" + hisSportData.toString());
            ImageSaverUtil.saveLogToStorage(this, "停止数据+hisSportData:" + hisSportData.toString(), "sportTest.txt", true);
            getSportHisData();
        } else if (type == 4) {
            // formatSportData treats states 2 and 3 alike as the end of a session.
            stopSport();
            String currentTime = TimeUtils.milliseconds2String(System.currentTimeMillis(), com.lm.sdk.utils.TimeUtils.YYYY_MM_DD_2);
            HisSportData hisSportData = new HisSportData();
            hisSportData.setMac(BLEUtils.mac);
            hisSportData.setTimeLong(System.currentTimeMillis() / 1000);
            hisSportData.setTime(currentTime);
            if (lastSportData == null) {
                lastSportData = new HisSportData();
                lastSportData.setAllStep(PreferencesUtils.getInt("RealStepKey", 0));
            }
            hisSportData.setAllStep(lastSportData.getAllStep());
            hisSportData.setHeart(lastSportData.getHeart());
            InfoBean infoBean = App.getInstance().getInfoBean();
            if (infoBean == null) return;
            int calorie = (int) LogicalApi.calculateDistance(lastSportData.getAllStep(), Integer.parseInt(infoBean.getHeight()), Integer.parseInt(infoBean.getWeight())).getKcal();
            hisSportData.setCalorie(calorie);
            hisSportData.setSportState(3);
            LmAPI.databaseModel.insertData(hisSportData);

            Log.e("SPORT", "终止数据+hisSportData:" + hisSportData.toString());
            ImageSaverUtil.saveLogToStorage(this, "终止数据+hisSportData:" + hisSportData.toString(), "sportTest.txt", true);

            getSportHisData();

        }
    }


    /**
     * The day string stored in currentTime selects which rows the query returns.
     */
    private void getSportHisData() {
        if (App.getInstance().getUserInfo() == null) return;
        currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);
        mSimpleLoadingDialog.showFirst(getString(R.string.sync_data));
        LmAPI.databaseModel.findAllSrcSport(currentTime, App.getInstance().getUserInfo().getDevices(), new RoomCallback<HisSportData>() {
            @Override
            public void OnResult(int total, HisSportData item, List<HisSportData> dataList) {

                formatSportData(dataList);
            }
        });
    }

    /**
     * Splits rows into sessions in list order: a state-1 row opens one and drops any unclosed one,
     * later rows join it, a row over 7200 s after the start discards it, and a state-2 or 3 row
     * closes it into a wrapper holding only the row list. Rows outside an open session are
     * ignored; start 1000 s, packet 1300 s, stop 1400 s yield one three-row session.
     */
    void formatSportData(List<HisSportData> array) {
        ArrayList<HisSportData> hisSportDataArrayList = new ArrayList<>();
        long startTime = 0;
        ArrayList<HisSportData> dataList = null;
        HisSportData data = null;
        for (int i = 0; array != null && i < array.size(); i++) {
            HisSportData hisSportData = array.get(i);
            if (hisSportData.getSportState() == 1) {
                startTime = hisSportData.getTimeLong();
                dataList = new ArrayList<>();
                data = new HisSportData();
                dataList.add(hisSportData);
            } else {
                //两小时超时逻辑
                if (startTime > 0 && hisSportData.getTimeLong() - startTime > 2 * 60 * 60) {
                    dataList = null;
                    data = null;
                }
                if (dataList != null) {
                    dataList.add(hisSportData);
                }
                if (hisSportData.getSportState() == 2 || hisSportData.getSportState() == 3) {
                    if (data != null) {
                        data.setDataList(dataList);
                        hisSportDataArrayList.add(data);
                    }
                    dataList = null;
                    data = null;
                }

            }
        }

        //过滤运动少于5分钟或少于300步的数据
        for (int i = 0; i < hisSportDataArrayList.size(); i++) {
            dataList = hisSportDataArrayList.get(i).getDataList();
            if (dataList.size() == 0) {//遇到空集合，删除
                hisSportDataArrayList.remove(i);
                i--;
                continue;
            }
            HisSportData data1 = dataList.get(0);
            HisSportData data2 = dataList.get(dataList.size() - 1);


            if (!(data2.getTimeLong() - data1.getTimeLong() >= 5 * 60 && data2.getAllStep() - data1.getAllStep() >= 300)) {
                hisSportDataArrayList.remove(i);
                i--;
            }
        }

        uploadSportHistory(hisSportDataArrayList);
    }

    public void uploadSportHistory(ArrayList<HisSportData> hisSportDataList) {
        // With nothing to upload the screen closes straight away.
        if (hisSportDataList.size() == 0) {//运动没超过5分钟或300步
            mSimpleLoadingDialog.dismiss();
            finish();
            return;
        }
        // This local shadows the elapsed-seconds field; it holds the first session's start and is
        // sent as the start inside every session's point list.
        long time = 0;
        for (int k = 0; k < hisSportDataList.size(); k++) {
            List<HisSportData> dataList = hisSportDataList.get(k).getDataList();
            if (dataList.size() == 0) continue;
            // A new list is built per session, so the dataList sent for session k holds only its
            // own points.
            List<UploadSportData> uploadSportDataList = new ArrayList<>();
            if (k == 0) {//起始时间按最早的来
                time = dataList.get(0).getTimeLong();
            }
            // Totals come from the session's last row and its start from the first.
            long duration = dataList.get(dataList.size() - 1).getTimeLong() - dataList.get(0).getTimeLong();

            long calorie = dataList.get(dataList.size() - 1).getCalorie();
            long stepCount = dataList.get(dataList.size() - 1).getAllStep();
            long type = dataList.get(dataList.size() - 1).getSportType();
            long timeLong = dataList.get(0).getTimeLong();
            long hour = duration / 3600;
            long minute = (duration % 3600) / 60;
            long second = duration % 60;
            Map<String, Object> map = new HashMap<>();
            map.put("calories", calorie);
            // Sent in whole minutes: second/60 is zero since second is below 60, so 3725 s gives
            // 1*60 + 2 + 0 = 62.
            map.put("duration", hour * 60 + minute + second / 60);
            // One heart value per row, in the same order as the point list.
            int hearts[] = new int[dataList.size()];
            for (int i = 0; i < dataList.size(); i++) {
                hearts[i] = dataList.get(i).getHeart();
                uploadSportDataList.add(new UploadSportData(dataList.get(i).getTimeLong(),
                        time,
                        dataList.get(i).getHeart(),
                        dataList.get(i).getCalorie(),
                        dataList.get(i).getSportType(),
                        dataList.get(i).getSportState(),
                        dataList.get(i).getAllStep(),
                        dataList.get(i).getMac()));
            }

            map.put("hearts", hearts);
            map.put("stepCount", stepCount);
            map.put("time", timeLong);
            map.put("type", type);
            map.put("dataList", GsonUtils.beanToJson(uploadSportDataList));

            // One request per session; each success or failure dismisses the dialog and finishes,
            // so the first response to arrive closes the screen.
            MainModel.uploadSportHistory(map)
                    .subscribe(new BaseSubscriber<String>(ctx, false) {
                        @Override
                        public void onSuccess(String baseEntity) {
                            mSimpleLoadingDialog.dismiss();
                            finish();

                        }

                        @Override
                        public void onFail(int errCode, String message) {
                            super.onFail(errCode, message);

                            mSimpleLoadingDialog.dismiss();
                            finish();
                        }
                    });
        }
    }

    @Override
    public void timeOut() {
        super.timeOut();
        mSimpleLoadingDialog.dismiss();
        stopSport();
        Log.e("SPORT", "响应超时");
        ImageSaverUtil.saveLogToStorage(this, "响应超时", "sportTest.txt", true);
    }

    @Override
    public void lmBleConnecting(int state) {
        super.lmBleConnecting(state);
        Log.e("SPORT", "终x333333xxx:");
        if (isReconnect) {
            isReconnect = false;
            getHisState();
        }
    }

    @Override
    public void lmBleConnectionSucceeded(int state) {
        super.lmBleConnectionSucceeded(state);
        Log.e("SPORT", "xxxx22222xxx");
    }


    @Override
    public void lmBleConnectionFailed(int state) {
        super.lmBleConnectionFailed(state);
        Log.e("SPORT", "lmBleConnectionFailed");
        ToastUtils.show(getString(R.string.ble_break_retry));
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Connects and stops scanning for the ring advertising "PPlusOTA" at bootloaderMac, for the
     * device whose address equals mac, or for any named device once BLEService.isGetToken() is
     * true, storing it with its signal strength in App. isReUpData records whether the last named
     * device was the "PPlusOTA" match.
     */
    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (device == null || StringUtils.isEmpty(device.getName())) {
                return;
            }
            isReUpData = false;
            if (device.getName().equals("PPlusOTA") && device.getAddress().equals(bootloaderMac)) {
                Log.e("xxxxx", "发现戒指 name  " + device.getType() + "    " + device.getAddress());
                isReUpData = true;
                BLEUtils.stopLeScan(SportInfoActivity.this, leScanCallback);
                BLEUtils.connectLockByBLE(SportInfoActivity.this, device);
                App.getInstance().setDeviceBean(new DeviceBean(device, rssi));
            }

            Logger.show(TAG, "===" + device.getAddress() + "   " + BLEService.isGetToken() + "  " + mac);
            if (device.getAddress().equalsIgnoreCase(mac) || BLEService.isGetToken()) {
                BLEUtils.stopLeScan(SportInfoActivity.this, leScanCallback);
                BLEUtils.connectLockByBLE(SportInfoActivity.this, device);
                App.getInstance().setDeviceBean(new DeviceBean(device, rssi));
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so the scan callback matches the address currently stored.
        mac = PreferencesUtils.getString("address");
    }


    /**
     * Scans only when no token is held and no OTA upgrade runs; the scan with this callback is
     * stopped before a new one starts.
     */
    private void connect(String address) {
        Logger.show(TAG, "执行重新连接", Log.ERROR);

        if (BLEUtils.isGetToken() || OtaApi.isUpgrade()) {//已获取token或升级中不扫描
        } else {
            BLEUtils.stopLeScan(this, leScanCallback);
            BLEUtils.startLeScan(this, leScanCallback);
        }
    }


    /**
     * Reads the packet with ByteKit: bytes 4-7 are seconds (times 1000 for the date string), bytes
     * 8-9 total steps, byte 10 heart rate, byte 11 calories. The row is inserted and kept as
     * lastSportData; without InfoBean it returns before inserting.
     */
    private void saveSportData(byte[] date, int type) {

        HisSportData hisSportData = new HisSportData();
        hisSportData.setMac(BLEUtils.mac);
        String time = com.lm.sdk.utils.TimeUtils.milliseconds2String((Long) ByteKit.getInstance().parseLongFromBytes(date, 4, 4) * 1000, com.lm.sdk.utils.TimeUtils.YYYY_MM_DD_2);
        int allStep = ByteKit.getInstance().parseIntFromBytes(date, 8, 2);
        int heart = ByteKit.getInstance().parseIntFromBytes(date, 10, 1);
        int calorie = ByteKit.getInstance().parseIntFromBytes(date, 11, 1);

        hisSportData.setTime(time);
        hisSportData.setTimeLong((Long) ByteKit.getInstance().parseLongFromBytes(date, 4, 4));
        hisSportData.setAllStep(allStep);
        hisSportData.setHeart(heart);
        InfoBean infoBean = App.getInstance().getInfoBean();
        if (infoBean == null) return;
        // The computed value feeds the on-screen calories, while the row stores the calorie byte
        // from the packet.
        int calories = (int) LogicalApi.calculateDistance(allStep, Integer.parseInt(infoBean.getHeight()), Integer.parseInt(infoBean.getWeight())).getKcal();
        hisSportData.setCalorie(calorie);
        LmAPI.databaseModel.insertData(hisSportData);
        lastSportData = hisSportData;
        Log.e("SPORT", "被动数据+hisSportData:" + hisSportData.toString());
        ImageSaverUtil.saveLogToStorage(this, "被动数据+hisSportData:" + hisSportData.toString(), "sportTest.txt", true);

        // Type 2 packets are stored but change neither the display nor the saved step count.
        if (type == 2) return;

        view_sport_heart.post(new Runnable() {
            @Override
            public void run() {
                view_sport_heart.setText(String.valueOf(heart));

                view_sport_cal.setText(String.valueOf(calories));

                view_sport_run.setText(String.valueOf(allStep));
                // Only positive counts are saved, so a zero never overwrites the RealStepKey value
                // used for resuming and for closing rows.
                if (allStep > 0) {
                    PreferencesUtils.putInt("RealStepKey", allStep);
                    Log.e("SPORT", "记录  最后步数:" + allStep);
                    ImageSaverUtil.saveLogToStorage(SportInfoActivity.this, "记录  最后步数:" + allStep, "sportTest.txt", true);
                }
            }
        });
    }


    private void freshTime() {
        time++;
        String str = formatTime(time);
        view_sport_time.setText(str);
    }

    /**
     * Renders seconds as HH:MM:SS with two-digit fields, e.g. 3725 gives 01:02:05; hours are not
     * wrapped, so 100 hours shows three digits.
     */
    private String formatTime(long time) {
        if (decimalFormat == null) {
            decimalFormat = new DecimalFormat("00");
        }
        StringBuilder sb = new StringBuilder();
        sb.append(decimalFormat.format(time / 3600)).append(":");
        sb.append(decimalFormat.format((time % 3600) / 60)).append(":");
        sb.append(decimalFormat.format(time % 60));
        return sb.toString();
    }

    /**
     * Bound to the looper of the thread that creates the activity, so messages run there in order.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TIME:
                    if (isRecording) {
                        freshTime();
                        // Removing pending ticks before posting the next keeps one one-second
                        // chain, even when a start press or resume posted another MSG_TIME.
                        handler.removeMessages(MSG_TIME);
                        handler.sendEmptyMessageDelayed(MSG_TIME, 1000);
                    }
                    break;
                case MSG_SEND:
                    // The toast appears when no packet arrived in time: nothing is recording, or
                    // the start press was never answered.
                    if (!isRecording || isStartBtn) {
                        ToastUtils.show(getString(R.string.err_version_state));
                    }
                    break;

            }
            return false;
        }
    });
}
