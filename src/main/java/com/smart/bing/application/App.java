/*
 * Application class that keeps one process-wide instance, applies a stored locale to its contexts
 * and starts the SDKs in onCreate. It installs a crash handler that logs and relaunches the
 * welcome screen, and a network error listener that logs the user out on 401. Activity lifecycle
 * callbacks count started activities to detect when the app goes to the background, then schedule
 * a Bluetooth disconnect on a main-thread handler that is cancelled if the app comes back. The
 * rest holds shared in-memory state (chart maps, user, device, found devices) and
 * preference-backed target and profile data stored as JSON through the shared Gson.
 */
package com.smart.bing.application;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.lm.library.LmLibrary;
import com.lm.library.constant.Constant;
import com.lm.library.http.BaseSubscriber;
import com.lm.library.mvp.AppStatusManager;
import com.lm.library.utils.ActManager;
import com.lm.library.utils.ConditionsUtils;
import com.lm.library.utils.ImageSaverUtil;
import com.lm.library.utils.Logger;
import com.lm.library.utils.PreferencesUtils;
import com.lm.library.utils.StringUtils;
import com.lm.library.utils.ToastUtils;
import com.lm.sdk.LmAPI;
import com.lm.sdk.utils.BLEUtils;
import com.smart.bing.activity.WelcomeActivity;
import com.smart.bing.bean.DeviceBean;
import com.smart.bing.bean.InfoBean;
import com.smart.bing.bean.MallVipConfig;
import com.smart.bing.bean.TargetBean;
import com.smart.bing.bean.UserInfo;
import com.smart.bing.utils.GsonUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.web.library.groups.webviewsdk.core.WebViewSdk;
import com.zeugmasolutions.localehelper.LocaleAwareApplication;
import com.zeugmasolutions.localehelper.LocaleHelperApplicationDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class App extends LocaleAwareApplication {
    /**
     * Set at the start of onCreate; getInstance returns null before then.
     */
    private static App app;


    /**
     * Used by attachBaseContext, onConfigurationChanged and getApplicationContext so that every
     * context the app hands out carries the stored locale.
     */
    LocaleHelperApplicationDelegate localeAppDelegate  = new LocaleHelperApplicationDelegate();
        /**
         * Read from a system property with a fixed fallback, and handed to both LmAPI and
         * LmLibrary so both use the same backend.
         */
        private static final String baseUrl=System.getProperty("backend.app", "https://api.ring.example/ring20/");

    /**
     * 当前会话中 界面的数量
     */
    private int countActivity = 0;
    /**
     * 是否是后台。
     * true  切换到后台。
     * false 切换到前台
     */
    private boolean isBackground = false;
    private UserInfo userInfo;

    private BluetoothAdapter mBluetoothAdapter;

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, wrapping the base context so resources resolve in the delegate's
        // locale from the start.
        super.attachBaseContext(localeAppDelegate.attachBaseContext(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        localeAppDelegate.onConfigurationChanged(this);
    }

    @Override
    public Context getApplicationContext() {
        // Callers of getApplicationContext get the locale-wrapped context rather than the plain
        // one.
        return localeAppDelegate.getApplicationContext(super.getApplicationContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Stored before any other setup so getInstance, and getBluetoothAdapter through it, work
        // during the rest of onCreate.
        app = this;

        // Must exist before getTargetBean, setTargetBean or setInfoBean run, as they use it
        // without a null check.
        gson = new Gson();
        ToastUtils.init(this);
        LmAPI.init(this, baseUrl);
        ConditionsUtils.init(this);
        LmAPI.setDebug(true);
        /***********************库的初始化*******************************************************/
        LmLibrary.init(app);
        LmLibrary.setBaseUrl(baseUrl);
        LmLibrary.setDebug(true);
        LmLibrary.setResId(new int[]{com.lm.library.R.color.colorPrimary});
        // Clears the stored "mac" value on each process start.
        PreferencesUtils.putString("mac", "");
        AppStatusManager.getInstance().setAppStatus(1);

        Log.e("APP", "Uncaught 设置全局的未捕获异常处理器");

        // This replaces the default handler. It logs, appends the error to err_Log.txt, relaunches
        // WelcomeActivity after finishing all tracked activities, then ends the process. A failure
        // during the relaunch is swallowed.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                Log.e("APP", "Uncaught exception in thread: " + thread.getName(), ex);
                ImageSaverUtil.saveLogToStorage(App.this, "uncaughtException："+ex.toString() + " Thread:" + thread.toString(), "err_Log.txt", true);

                try {

                    Intent intent = new Intent(App.this, WelcomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    App.this.startActivity(intent);
                    ActManager.getAppManager().finishAllActivity();
                    //重启
                } catch (Exception e) {
                }
                // Runs even when the relaunch failed, just before the process is killed.
                ex.printStackTrace();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        /***********************第三方库的初始化 start*******************************************************/
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);//Bugly

        // Starts the foreground and background tracking that drives the delayed Bluetooth
        // disconnect.
        initBackgroundCallBack();


        LmLibrary.setHttpErrorListener(new BaseSubscriber.OnHttpErrorListener() {
            @Override
            public void onErrorListener(Context context, Throwable e) {
                Logger.show("----======---------", e.getMessage(), Log.ERROR);
            }

            @Override
            public void onFailListener(Activity activity, int code, String message) {
                Logger.show("##################", activity + "   " + code);
                // Code 100 is ignored and 401 logs the user out; any other code is only logged
                // above.
                if (code == 100) {
                } else if (code == 401) {
                    PreferencesUtils.putString(Constant.TOKEN, "");
                    ToastUtils.show(activity.getString(com.zenravan.ring.R.string.log_out_tip));
                    try {
                        // No relaunch from an activity that is already finishing; failures during
                        // the relaunch are swallowed.
                        if (!activity.isFinishing()) {
                            Intent intent = new Intent(App.this, WelcomeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            App.this.startActivity(intent);
                            ActManager.getAppManager().finishAllActivity();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });


        //腾讯X5初始化
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
            }

            @Override
            public void onCoreInitFinished() {

            }
        });

        // Loader options passed to the X5 web SDK.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        WebViewSdk.getInstance().init("wmsdk.n.weimob.com");

    }

    /**
     * Each chart map is keyed by string, with an inner map of Calendar entries; all are kept in
     * memory only, shared across the app and returned directly, so callers edit them in place.
     */
    public Map<String, Map<String, Calendar>> getDataHeartAltered() {
        return dataHeartAltered;
    }

    /**
     * 心率图表数据
     */
    Map<String, Map<String, Calendar>> dataHeart = new HashMap<>();

    /**
     * 心率最值图表数据
     */
    Map<String, Map<String, Calendar>> dataHeartAltered = new HashMap<>();

    public Map<String, Map<String, Calendar>> getDataHeart() {
        return dataHeart;
    }

    /**
     * 血氧图表数据
     */
    Map<String, Map<String, Calendar>> dataBlood = new HashMap<>();

    public Map<String, Map<String, Calendar>> getDataBlood() {
        return dataBlood;
    }

    /**
     * 睡眠图表数据
     */
    Map<String, Map<String, Calendar>> dataSleep = new HashMap<>();

    public Map<String, Map<String, Calendar>> getDataSleep() {
        return dataSleep;
    }

    /**
     * 运动图表数据
     */
    Map<String, Map<String, Calendar>> dataSport = new HashMap<>();

    public Map<String, Map<String, Calendar>> getDataSport() {
        return dataSport;
    }

    /**
     * 压力图表数据
     */
    Map<String, Map<String, Calendar>> dataStress = new HashMap<>();

    public Map<String, Map<String, Calendar>> getDataStress() {
        return dataStress;
    }

    /**
     * 步数图表数据
     */
    Map<String, Map<String, Calendar>> dataStep = new HashMap<>();

    public Map<String, Map<String, Calendar>> getDataStep() {
        return dataStep;
    }

    /**
     * Same shape as the other chart maps, returned by getDataTemp.
     */
    Map<String, Map<String, Calendar>> dataTemp = new HashMap<>();

    public Map<String, Map<String, Calendar>> getDataTemp() {
        return dataTemp;
    }

    /**
     * 血压图表数据
     */
    Map<String, Map<String, Calendar>> dataBloodPressure = new HashMap<>();

    public Map<String, Map<String, Calendar>> getDataBloodPressure() {
        return dataBloodPressure;
    }

    /**
     * 血糖图表数据
     */
    Map<String, Map<String, Calendar>> dataBloodSugar = new HashMap<>();

    public Map<String, Map<String, Calendar>> getDataBloodSugar() {
        return dataBloodSugar;
    }

    private void initBackgroundCallBack() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The counter holds activities that are started and not yet stopped; reaching 1
                // while isBackground is set means the app has come back, so the pending disconnect
                // is cancelled.
                countActivity++;
                if (countActivity == 1 && isBackground) {
                    // 切换回到前台，取消延迟断开
                    isBackground = false;
                    handler.removeMessages(0x999);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                countActivity--;
                // When the count falls to 0, message 0x999 fires 50000 ms (50 s) later. Going from
                // activity A to B starts B (count 2) before A stops (count 1), so a normal screen
                // switch never schedules it.
                if (countActivity <= 0 && !isBackground) {
                    // 切换到后台，延迟断开蓝牙
                    isBackground = true;
                    handler.sendEmptyMessageDelayed(0x999,50000);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Bound to the main looper, the thread that also runs the lifecycle callbacks, so
     * countActivity and isBackground are only touched on the main thread.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==0x999){
                // Disconnects only when BLEUtils.isGetToken is true, passing the activity that
                // ActManager reports as current.
                if(BLEUtils.isGetToken()){
                    BLEUtils.disconnectBLE(ActManager.getAppManager().currentActivity());
                }
            }
        }
    };

    private Gson gson;

    public static App getInstance() {
        return app;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        if (mBluetoothAdapter == null) {
            // Fetched lazily on first use; if getAdapter returns null, the lookup repeats on the
            // next call.
            mBluetoothAdapter = ((BluetoothManager) getInstance().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        }
        return mBluetoothAdapter;
    }

    public String getLastAddress(){
        return PreferencesUtils.getString("address");
    }

    private List<String> foundDevices = new ArrayList<>();

    public Gson getGson() {
        return gson;
    }

    public void setGson(Gson gson) {
        this.gson = gson;
    }

    public List<String> getFoundDevices() {
        return foundDevices;
    }

    public void setFoundDevices(List<String> foundDevices) {
        // Replaces the list reference, so callers holding the old list from getFoundDevices do not
        // see later changes.
        this.foundDevices = foundDevices;
    }

    private DeviceBean deviceBean;
    private TargetBean targetBean;

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public TargetBean getTargetBean() {
        // Each call rebuilds the object from the "target" preference; when empty it uses defaults
        // of 0 h 30 min, 3000 and 10000 steps, without saving them.
        String s = PreferencesUtils.getString("target");
        if (StringUtils.isEmpty(s)) {
            targetBean = new TargetBean();
            targetBean.setHour(0);
            targetBean.setMinute(30);
            targetBean.setKllValue(3000);
            targetBean.setStepCount(10000);
        } else {
            targetBean = gson.fromJson(s, TargetBean.class);
        }
        return targetBean;
    }

    public void setTargetBean(TargetBean targetBean) {
        this.targetBean = targetBean;
        // Saved as JSON under "target", the key getTargetBean reads.
        PreferencesUtils.putString("target", gson.toJson(targetBean));
    }

    private InfoBean infoBean;


    public InfoBean getInfoBean() {
        // userInfo must be set first or this throws NullPointerException. While getUpdated() is 0,
        // each call returns fresh defaults and ignores stored or set values; otherwise the stored
        // JSON is loaded once and cached.
        if(userInfo.getUser().getUpdated()==0){
            infoBean=new InfoBean();
            infoBean.setBirthday("1990-01-01");
            infoBean.setSex("0");
            infoBean.setHeight("170");
            infoBean.setWeight("65");
            infoBean.setStepCount("67");
        }
        if (infoBean == null) {
            infoBean = GsonUtils.jsonToBean(PreferencesUtils.getString("info",""), InfoBean.class);
        }
        return infoBean;
    }

    public void setInfoBean(InfoBean infoBean) {
        this.infoBean = infoBean;
        // Saved under "info", the key getInfoBean reads when nothing is cached.
        PreferencesUtils.putString("info", gson.toJson(infoBean));
    }

    MallVipConfig mallVipConfig;

    public MallVipConfig getMallVipConfig() {
        if(mallVipConfig==null){
            // When unset, each call returns a new default object that is not stored, so changes to
            // it are lost.
            return new MallVipConfig();
        }
        return mallVipConfig;
    }

    public void setMallVipConfig(MallVipConfig mallVipConfig) {
        this.mallVipConfig = mallVipConfig;
    }
}
