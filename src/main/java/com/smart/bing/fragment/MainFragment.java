/*
 * Drives the home screen for one paired Bluetooth device: it shows bind/connection state, battery
 * and greeting, fills a grid of health cards through quickAdapter, and runs connect and reconnect
 * logic. Connection attempts all lead to connect(), which stores the address in mac and asks for
 * permissions; checkPermission() then connects directly, scans with leScanCallback, or does
 * nothing if already linked. MainActivity calls back into connectionSucceeded, connectionFailed,
 * setBattery, lmBleConnecting and the data setters, and connectionFailed posts message 101 so the
 * handler retries via resetConnect. setHistory reads the day's stored history for the day in
 * currentTime, which showWeek must have set first, and feeds card values and chart series to the
 * adapter. Persistent state lives in PreferencesUtils keys "address", "name", "LAST_MAC",
 * "firstReadData" and "isClean".
 */
package com.smart.bing.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lm.library.base.RxBaseLazyFragment;
import com.lm.library.http.BaseSubscriber;
import com.lm.library.utils.ImageSaverUtil;
import com.lm.library.utils.IntentUtils;
import com.lm.library.utils.Logger;
import com.lm.library.utils.PreferencesUtils;
import com.lm.library.utils.StringUtils;
import com.lm.library.utils.TimeUtils;
import com.lm.library.utils.ToastUtils;
import com.lm.sdk.BLEService;
import com.lm.sdk.DataApi;
import com.lm.sdk.LmAPI;
import com.lm.sdk.LogicalApi;
import com.lm.sdk.OtaApi;
import com.lm.sdk.inter.IWebSleepResult;
import com.lm.sdk.inter.LmOTACallback;
import com.lm.sdk.model.HistoryDataBean;
import com.lm.sdk.model.Sleep2thBean;
import com.lm.sdk.utils.BLEUtils;
import com.smart.bing.activity.BloodOxygenActivity;
import com.smart.bing.activity.HeartAlteredHistoryActivity;
import com.smart.bing.activity.HeartHistoryActivity;
import com.smart.bing.activity.MainActivity;
import com.smart.bing.activity.ReportActivity;
import com.smart.bing.activity.SearchActivity;
import com.smart.bing.activity.StressInfoActivity;
import com.smart.bing.activity.TemperatureActivity;
import com.smart.bing.activity.TipsVipDialogActivity;
import com.smart.bing.activity.WebMallActivity;
import com.smart.bing.adapter.MultipleItemQuickAdapter;
import com.smart.bing.application.App;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.bean.ChartDataBean;
import com.smart.bing.bean.DeviceBean;
import com.smart.bing.bean.HealthProducts;
import com.smart.bing.bean.HealthSummaryBean;
import com.smart.bing.bean.HeartCharBean;
import com.smart.bing.bean.ModuleBean;
import com.smart.bing.bean.SleepChartBean;
import com.smart.bing.bean.UserInfo;
import com.smart.bing.config.OperatorUtil;
import com.smart.bing.model.MainModel;
import com.smart.bing.utils.GlideUtils;
import com.smart.bing.utils.GsonUtils;
import com.smart.bing.utils.SleepUtil;
import com.smart.bing.view.BatteryView;
import com.smart.bing.view.ItemOffsetDecoration;
import com.smart.bing.view.TipsDialog;
import com.zenravan.ring.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MainFragment extends RxBaseLazyFragment {

    LinearLayout rl_has_device;
    RelativeLayout rl_add_device;

    Button btnMainBind;
    Button btnMainUnbind;
    TextView tvDate, tv_battery;
    private TextView healthSellerDec;
    private TextView healthSellerPrice;
    private TextView healthSellerName;
    private ImageView healthSellerIcon;
    private View healthSellerLayout;
    private String healthMallUrl;
    private String suggestMallUrl;
    TextView tv_device_name;
    TextView tv_connect_status;
    TextView tv_show_mac;
    BatteryView tv_device_battery;
    View battery_pro_layout;
    public ProgressBar tv_device_battery_pro;
    private ImageView to_report;
    private ImageView doctor_layout;
    private View vip_layout;
    private View noVip_Layout;
    private TextView vip_type;
    private TextView vip_time;
    private TextView summary_dec;

    private List<ChartDataBean> sugarEntries;

    SwipeRefreshLayout refreshLayout;

    private List<Entry> heartEntries;
    private List<Entry> sleepEntries;

    private List<com.smart.bing.bean.ChartDataBean> heartData;
    private List<com.smart.bing.bean.ChartDataBean> breatheData;
    private List<com.smart.bing.bean.ChartDataBean> stepData;
    private List<com.smart.bing.bean.ChartDataBean> stressData;
    private List<com.smart.bing.bean.ChartDataBean> heartRateEntries;
    public boolean isConnectSuccessful = false;
    public String bootloaderMac;

    private String  currentTime;
    private String  step;
    private long wakeTime;
    private TipsDialog dialog;
    private String greeting;
    public MultipleItemQuickAdapter quickAdapter;

    /**
     * Delay in milliseconds for message 0; because the handler stops the spinner on any message, a
     * refresh or permission grant clears the spinner about 10 ms after posting it.
     */
    int timeOut = 10;

    /**
     * Every message first stops the pull-to-refresh spinner; only code 101, posted five seconds
     * after connectionFailed, also tries resetConnect, and only while the host activity is alive,
     * an address is saved, no token is held and a user is logged in.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            if (getActivity() != null) {
                if (msg.what == 101 && !getActivity().isFinishing()) {
                    Log.e("TAG", "Handler  延迟重连  resetConnect ");
                    if (!TextUtils.isEmpty(PreferencesUtils.getString("address")) && !BLEUtils.isGetToken()) {
                        if (App.getInstance().getUserInfo() != null) {
                            Log.e("TAG", "Handler  延迟重连  resetConnect 1111 ");
                            resetConnect();
                        }
                    }
                }
            }
            return false;
        }
    });

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // Binds all views before any public setter can run; setters such as setBattery or
        // setHistory assume these fields and quickAdapter are non-null.
        rl_has_device = parentView.findViewById(R.id.rl_has_device);
        rl_add_device = parentView.findViewById(R.id.rl_add_device);
        tv_device_name = parentView.findViewById(R.id.tv_device_name);
        tv_connect_status = parentView.findViewById(R.id.tv_connect_status);
        tv_show_mac = parentView.findViewById(R.id.tv_show_mac);
        tv_device_battery = parentView.findViewById(R.id.tv_device_battery);
        tv_device_battery_pro = parentView.findViewById(R.id.tv_device_battery_pro);
        battery_pro_layout = parentView.findViewById(R.id.battery_pro_layout);
        tvDate = parentView.findViewById(R.id.tv_date);
        btnMainBind = parentView.findViewById(R.id.btn_main_bind);
        btnMainUnbind = parentView.findViewById(R.id.btn_main_unbind);
        tv_battery = parentView.findViewById(R.id.tv_battery);
        refreshLayout = parentView.findViewById(R.id.refreshLayout);
        healthSellerLayout = parentView.findViewById(R.id.health_seller_layout);
        healthSellerIcon = parentView.findViewById(R.id.health_seller_icon);
        healthSellerName = parentView.findViewById(R.id.health_seller_name);
        healthSellerDec = parentView.findViewById(R.id.health_seller_dec);
        healthSellerPrice = parentView.findViewById(R.id.health_seller_Price);
        to_report = parentView.findViewById(R.id.to_report);
        GlideUtils.getInstance().showPic(getContext(),"http://www.ring-vendor.example/images/DNA20250115.png",to_report);
        vip_layout = parentView.findViewById(R.id.vip_layout);
        noVip_Layout = parentView.findViewById(R.id.noVip_Layout);
        vip_type = parentView.findViewById(R.id.vip_type);
        vip_time = parentView.findViewById(R.id.vip_time);
        doctor_layout = parentView.findViewById(R.id.suggest_doctor_view);
        parentView.findViewById(R.id.open_vip).setOnClickListener(listener);
        summary_dec = parentView.findViewById(R.id.summary_dec);
        TextView test = parentView.findViewById(R.id.test);
        // Prefixes the label's own text with the SDK library's app_name string.
        test.setText(getString(com.lm.sdk.R.string.app_name)+test.getText().toString());
        // Tapping the label copies the app's databases folder (the parent of a database path) into
        // a databases folder beside the external files directory, on a worker thread so file I/O
        // stays off the UI thread; nothing happens when no external storage is available.
        test.setOnClickListener(v->{
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File externalDir = getContext().getExternalFilesDir(null);
                    if (externalDir == null) return;
                    copyFolder(getContext().getDatabasePath("x").getParent()+"/",externalDir.getParent()+"/databases/");
                }
            }).start();
        });
        //RecyclerView
        RecyclerView recyclerView = parentView.findViewById(R.id.recycler_view);

        //1.设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        //为RecyclerView添加自定义的装饰器
        recyclerView.addItemDecoration(new ItemOffsetDecoration(getContext(), 2, 10, 10));

        //3.设置适配器
        quickAdapter = new MultipleItemQuickAdapter(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(quickAdapter);
        // Grid has two columns: view types 2, 3, 4, 8, 9, 10 and 11 span both columns as
        // full-width cards, and every other type takes one column, so two such cards sit side by
        // side.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            public int getSpanSize(int position) {
                //Item的占位规则
                int type = quickAdapter.getItemViewType(position);
                switch (type) {
                    case 2:
                    case 3:
                    case 4:
                    case 8:
                    case 9:
                    case 10:
                    case 11: {
                        return 2; //占用总PSN的2个位置
                    }
                    default:
                        return 1; //占用总PSN的1个位置
                }
            }
        });
        //end RecyclerView
        bootloaderMac = PreferencesUtils.getString("LAST_MAC");

        // The refresh listener must be installed before initWeek, and initWeek must run before
        // setHistory or setTextName because it calls showWeek, which fills currentTime and
        // greeting.
        initRefreshLayout();

        initWeek();
        heartEntries = new ArrayList<>();
        heartData = new ArrayList<>();
        breatheData = new ArrayList<>();
        stepData = new ArrayList<>();
        stressData = new ArrayList<>();
        heartRateEntries = new ArrayList<>();
        sleepEntries = new ArrayList<>();
        sugarEntries = new ArrayList<>();
        // With a remembered device the unbind button is shown instead of bind.
        if (!StringUtils.isEmpty(bootloaderMac)) {
            btnMainBind.setVisibility(View.GONE);
            btnMainUnbind.setVisibility(View.VISIBLE);
        }
        parentView.findViewById(R.id.btn_main_unbind).setOnClickListener(listener);
        parentView.findViewById(R.id.bt_add_device).setOnClickListener(listener);
        parentView.findViewById(R.id.btn_main_bind).setOnClickListener(listener);
        parentView.findViewById(R.id.health_to_mall).setOnClickListener(listener);
        parentView.findViewById(R.id.to_report).setOnClickListener(listener);
        doctor_layout = parentView.findViewById(R.id.suggest_doctor_view);
        GlideUtils.getInstance().showRoundedPic(getContext(),"http://www.ring-vendor.example/images/ling_doctor.png",doctor_layout,20);
        doctor_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the web page activity with the extra type flag set to true plus a fixed
                // page address.
                startActivity(new Intent(getContext(), WebMallActivity.class).putExtra("EXTRA_TYPE",true).putExtra("EXTRA_DATA","http://t.weimob.com/CQ_RzuZ"));
            }
        });
    }

    /**
     * Recursively copies every entry of oldPath into newPath, creating the target directory first;
     * returns false when it cannot be created, when an entry is neither a directory nor a readable
     * file, or on any exception, and true otherwise. If oldPath is not a directory, list() gives
     * null and the resulting exception is caught, so the result is false.
     */
    public boolean copyFolder(String oldPath, String newPath) { //字符串中是路径
        try {
            //如果文件夹不存在 则建立新文件夹.
            File newDir = new File(newPath);
            if (!newDir.exists() && !newDir.mkdirs()) {
                return false;
            }
            File a = new File(oldPath);
            //读取原始数据文件夹下的文件列表
            String[] file = a.list();
            File temp = null;
            for (int i = 0; i < file.length; i++) { //对数组进行遍历
                // Only the first level checks for a trailing separator; recursive calls join with
                // "/" directly.
                if (oldPath.endsWith(File.separator)) {
                    temp = new File(oldPath + file[i]);
                } else {
                    temp = new File(oldPath + File.separator + file[i]);
                }
                if (temp.isDirectory()) { //如果是子文件夹
                    copyFolder(oldPath + "/" + file[i], newPath + "/" + file[i]); //递归 循环添加
                } else if (temp.exists() && temp.isFile() && temp.canRead()) { //如果最后得到的是文件
                    //将文件复制到数据文件夹中
                    try (FileInputStream input = new FileInputStream(temp);
                         FileOutputStream output = new FileOutputStream(newPath + "/" + temp.getName())) {
                        // Streams each file in 1 KB chunks; try-with-resources closes both streams
                        // even when a write fails.
                        byte[] b = new byte[1024];
                        int len;
                        while ((len = input.read(b)) != -1) {
                            output.write(b, 0, len);
                        }
                        output.flush();
                    }
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Sorts the caller's list in place by ModuleBean's natural order, then replaces all adapter
     * items with it.
     */
    public void setModuleGroup(List<ModuleBean> moduleGroup) {
        Collections.sort(moduleGroup);
        quickAdapter.setDataList(moduleGroup);
    }

    /**
     * 体外模块数据
     */
    public void setVitroModules(List<ModuleBean> vitroModules) {
        // Appends to the current adapter items rather than replacing them, so it should follow
        // setModuleGroup.
        quickAdapter.addDataList(vitroModules);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Binding needs location permissions, and from API 31 (Android S) also the Bluetooth
            // scan, connect and advertise permissions; if any is missing, MainActivity's own
            // permission flow runs instead of opening the search screen.
            if (v.getId() == R.id.bt_add_device || v.getId() == R.id.btn_main_bind) {
                // Resets the stored refusal flag so the permission flow starts fresh for this
                // attempt.
                PreferencesUtils.putBoolean("isRefusePermissions", false);
                MainActivity activity = (MainActivity) getActivity();
                String[] permission;
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
                    permission = new String[]{
                            Permission.ACCESS_COARSE_LOCATION,
                            Permission.ACCESS_FINE_LOCATION,
                            Permission.BLUETOOTH_SCAN,
                            Permission.BLUETOOTH_CONNECT,
                            Permission.BLUETOOTH_ADVERTISE,
                    };

                }else{
                    permission = new String[]{
                            Permission.ACCESS_COARSE_LOCATION,
                            Permission.ACCESS_FINE_LOCATION,
                    };
                }
                if (!activity.checkPermissions(permission)) {
                    activity.initPermissions();
                } else {
                    IntentUtils.startActivity(getSupportActivity(), SearchActivity.class);

                }
            } else if (v.getId() == R.id.open_vip) {
                IntentUtils.startActivity(getSupportActivity(), TipsVipDialogActivity.class);
            } else if (v.getId() == R.id.btn_main_unbind) {
                // Unbinding waits for the dialog's confirm button: it tells the presenter using
                // the saved address, clears the three stored device keys, stops scanning,
                // disconnects and swaps back to the add-device panel.
                TipsDialog dialog = new TipsDialog(getContext());
                dialog.setDialogTitle(R.string.notice);
                dialog.setDialogMsg(R.string.diconnect_content);
                dialog.setCommitClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        ((MainActivity) getSupportActivity()).getPresenter().unbindDevice(PreferencesUtils.getString("address"));
                        // Clearing "address" means later resetConnect, openBluetooth and handler
                        // 101 retries skip reconnecting.
                        PreferencesUtils.putString("LAST_MAC", "");
                        PreferencesUtils.putString("address", "");
                        PreferencesUtils.putString("name", "");
                        btnMainBind.setVisibility(View.VISIBLE);
                        btnMainUnbind.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                        BLEUtils.stopLeScan(getSupportActivity(), leScanCallback);
                        BLEUtils.disconnectBLE(getSupportActivity());
                        rl_add_device.setVisibility(View.VISIBLE);
                        rl_has_device.setVisibility(View.GONE);

                    }
                });
                dialog.show();
            } else if (v.getId() == R.id.suggest_to_mall) {
                if (!TextUtils.isEmpty(suggestMallUrl)) {
                    startActivity(new Intent(getContext(), WebMallActivity.class)
                            .putExtra("EXTRA_DATA", suggestMallUrl));
                }
            } else if (v.getId() == R.id.health_to_mall) {
                if (!TextUtils.isEmpty(healthMallUrl)) {
                    startActivity(new Intent(getContext(), WebMallActivity.class)
                            .putExtra("EXTRA_DATA", healthMallUrl));
                }
            } else if (v.getId() == R.id.to_report) {
                startActivity(new Intent(getContext(), ReportActivity.class));
            } else if (v.getId() == R.id.iv_temp) {
                ((MainActivity) getSupportActivity()).READ_TEMP();
            } else if (v.getId() == R.id.line_heart) {
                IntentUtils.startActivity(getSupportActivity(), HeartHistoryActivity.class);
            } else if (v.getId() == R.id.line_q2) {
                IntentUtils.startActivity(getSupportActivity(), BloodOxygenActivity.class);
            } else if (v.getId() == R.id.line_temp) {
                IntentUtils.startActivity(getSupportActivity(), TemperatureActivity.class);
            } else if (v.getId() == R.id.line_stress) {
                IntentUtils.startActivity(getSupportActivity(), StressInfoActivity.class);
            } else if (v.getId() == R.id.altered_heart_layout) {
                IntentUtils.startActivity(getSupportActivity(), HeartAlteredHistoryActivity.class);
            }
        }
    };

    /**
     * Switches to the device panel when an address is stored; the null check covers calls that
     * arrive before finishCreateView has bound the views.
     */
    public void setBindStatus() {
        if (!StringUtils.isEmpty(PreferencesUtils.getString("address"))) {
            if (rl_add_device != null) {
                rl_add_device.setVisibility(View.GONE);
                rl_has_device.setVisibility(View.VISIBLE);

                btnMainBind.setVisibility(View.GONE);
                btnMainUnbind.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets the header date and greeting, then picks the panel from the stored name: an empty name
     * shows add-device, otherwise the device panel with battery zeroed and status text depending
     * on whether a token is held.
     */
    private void initWeek() {
        showWeek();
        String name = PreferencesUtils.getString("name");
        String address = PreferencesUtils.getString("address");
        // Three seconds later shows unbind instead of bind if an address was stored when initWeek
        // ran; the address is captured, so a later unbind is not seen by this check.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!StringUtils.isEmpty(address)) {
                    btnMainBind.setVisibility(View.GONE);
                    btnMainUnbind.setVisibility(View.VISIBLE);
                }
            }
        }, 3000);

        Logger.show(TAG, "name=" + name);
        Logger.show(TAG, "mac=" + address);


        //rl_has_device  rl_add_device
        if (StringUtils.isEmpty(name)) {
            rl_add_device.setVisibility(View.VISIBLE);
            rl_has_device.setVisibility(View.GONE);
        } else {
            rl_add_device.setVisibility(View.GONE);
            rl_has_device.setVisibility(View.VISIBLE);
            // Without a token only the greeting is shown; with one, the greeting is followed by
            // the stored name.
            tv_device_name.setText(BLEUtils.isGetToken() ? greeting + name : greeting);
            tv_device_battery_pro.setProgress(0);
            battery_pro_layout.setVisibility(View.INVISIBLE);
            tv_device_battery.setPower(0);
            tv_connect_status.setText(getRsString(BLEUtils.isGetToken() ? R.string.connected : R.string.connecting));
            tv_show_mac.setText(BLEUtils.isGetToken() ? BLEUtils.mac : "");
        }

    }

    /**
     * 处理头部星期
     */
    void showWeek() {
        // Returns early when the fragment is detached because getString needs a context.
        if (!isAdded()) return;
        TimeUtils.getDayOfWeek("");
        int flag = TimeUtils.getTodayFlag(new Date());
        // currentTime keeps the full timestamp text; setHistory and readSleepData later parse or
        // send it as the selected day.
        currentTime = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_HH_MM_SS_1);
        greeting = getString(R.string.good_morning);
        // TimeUtils flags 0 to 4 select five day-period greetings; any other flag keeps the
        // morning greeting set just before the switch.
        switch (flag) {
            case 0:
                greeting = getString(R.string.ling_chen);
                break;
            case 1:
                greeting = getString(R.string.good_morning);
                break;
            case 2:
                greeting = getString(R.string.zhong_wu);
                break;
            case 3:
                greeting = getString(R.string.xia_wu);
                break;
            case 4:
                greeting = getString(R.string.wan_shang);
                break;
        }
        tvDate.setText(currentTime);
    }

    private void initRefreshLayout() {
        refreshLayout.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_green_dark);
        refreshLayout.setDistanceToTriggerSync(150);

        // Pull-to-refresh logs its path to a test file, posts message 0 to stop the spinner after
        // timeOut, runs refreshLayout(), then repeats the same choice with MainActivity.setView
        // added: sync time when linked, do nothing without an address or during an upgrade, else
        // connect.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                ImageSaverUtil.saveLogToStorage(getContext(),"位置：onRefresh", "TEST_MSG.txt", true);
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, timeOut);

                refreshLayout();
                String address = PreferencesUtils.getString("address");
                //自动连接
                refreshLayout.setRefreshing(true);
                if (BLEUtils.isGetToken()) {//已经连接
                    ImageSaverUtil.saveLogToStorage(getContext(),"位置：已连接", "TEST_MSG.txt", true);
                    LmAPI.SYNC_TIME();
                    ((MainActivity) getActivity()).setView();
                } else {//重连
                    if (StringUtils.isEmpty(address) || OtaApi.isUpgrade()) {
                        ((MainActivity) getActivity()).setView();
                        ImageSaverUtil.saveLogToStorage(getContext(),"位置：其他", "TEST_MSG.txt", true);
                        refreshLayout.setRefreshing(false);
                    } else {
                        ImageSaverUtil.saveLogToStorage(getContext(),"位置：重连", "TEST_MSG.txt", true);
                        connect(address);
                    }
                }
            }
        });
    }

    /**
     * Shows the spinner and either syncs the device clock when a token exists or reconnects to the
     * stored address; an empty address or a running upgrade only hides the spinner.
     */
    public void refreshLayout() {
        refreshLayout.setRefreshing(true);
        if (BLEUtils.isGetToken()) {//已经连接
            LmAPI.SYNC_TIME();
        } else {//重连
            String address = PreferencesUtils.getString("address");
            Logger.show(TAG, "main  自动连接 onProgress= OtaApi：" + OtaApi.isUpgrade());
            if (StringUtils.isEmpty(address) || OtaApi.isUpgrade()) {
                refreshLayout.setRefreshing(false);
            } else {
                connect(address);
            }
        }
    }

    /**
     * Shows or hides the health product card; getHealthSummary also sets this visibility on each
     * response.
     */
    public void showRC(Boolean isShow) {
        if (isShow) {
            healthSellerLayout.setVisibility(View.VISIBLE);
        } else {
            healthSellerLayout.setVisibility(View.GONE);
        }
    }

    public void showDoctorLayout(Boolean isShow) {
        if (isShow) {
            doctor_layout.setVisibility(View.VISIBLE);
        } else {
            doctor_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Scan callback; devices without a name are ignored. isReUpData is reset on every result, so
     * it stays true only if the latest named device is the bootloader-mode device at
     * bootloaderMac.
     */
    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (device == null || StringUtils.isEmpty(device.getName())) return;
            isReUpData = false;
            // 处于 OTA 模式的上次设备，重新连接以继续升级
            if (device.getName().equals("PPlusOTA")) {
                if (device.getAddress().equals(bootloaderMac)) {
                    Log.e("xxxxx", "发现戒指 name  " + device.getType() + "    " + device.getAddress());
                    isReUpData = true;
                    BLEUtils.stopLeScan(getSupportActivity(), leScanCallback);
                    BLEUtils.connectLockByBLE(getSupportActivity(), device);
                    App.getInstance().setDeviceBean(new DeviceBean(device, rssi));
                }
            }

            Logger.show(TAG, "===" + device.getAddress() + "   " + mac + " " + BLEService.isGetToken());
            // A match with the address in mac, ignoring case, stores the advertised name, stops
            // scanning and connects; both checks run for each result, so one device can pass both.
            if (device.getAddress().equalsIgnoreCase(mac)) {
                PreferencesUtils.putString("name", device.getName());
                Logger.show(TAG, "=== STOP Scan");
                BLEUtils.stopLeScan(getSupportActivity(), leScanCallback);
                BLEUtils.connectLockByBLE(getSupportActivity(), device);
                App.getInstance().setDeviceBean(new DeviceBean(device, rssi));
            }
        }
    };


    /**
     * Searches the system's bonded devices by exact address; a bonded match hands the device to
     * BLEService with isBonded set, otherwise the scan is restarted (stopped first so a single
     * scan runs).
     */
    private void showBondedDevice(String mac, BluetoothAdapter adapter) {
        boolean isBonded = false;
        BluetoothDevice bluetoothDevice = null;
        for (BluetoothDevice bondedDevice : adapter.getBondedDevices()) {
            Log.d("Jason", "Name:" + mac + "   Mac:" + bondedDevice.getAddress());
            if (mac.equals(bondedDevice.getAddress())) {
                isBonded = true;
                bluetoothDevice = bondedDevice;
            }
        }
        if (!isBonded) {
            BLEUtils.stopLeScan(getSupportActivity(), leScanCallback);
            BLEUtils.startLeScan(getSupportActivity(), leScanCallback);
        } else {  //该设备已经绑定
            Log.e("SPORT", "返回界面下数据重连识别");
            Intent intent = new Intent(getSupportActivity(), BLEService.class);
            intent.putExtra("isBonded", isBonded);
            intent.putExtra("CONNECT_DEVICE", bluetoothDevice);
            getSupportActivity().startService(intent);
        }
    }

    /*获取手机厂商*/
    public String getPhoneBrand() {
        String brand = Build.MANUFACTURER;
        if (brand == null || brand.length() <= 0) {
            brand = "unknown";
        } else {
            brand = brand.toLowerCase();
        }
        return brand;
    }

    /*功能描述:判断是否为华为的设备*/
    public boolean isHuaWei() {
        String brand = getPhoneBrand();
        if (brand.contains("HUAWEI") || brand.contains("OCE") || brand.contains("huawei") || brand.contains("honor")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Touch tracking state for isMove: last pointer position, accumulated travel per axis and the
     * press time.
     */
    private float DownX;
    private float DownY = 0;

    private float moveX;
    private float moveY = 0;

    private long moveTime = 0;

    private long currentMS;

    /**
     * Returns false only for a short tap: released within 200 ms with less than 20 px travel on
     * each axis; for example a 150 ms press moving 5 px gives false, while 300 ms or 25 px gives
     * true. Down and move events always return true.
     */
    boolean isMove(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                DownX = event.getX();
                DownY = event.getY();
                moveX = 0;
                moveY = 0;
                currentMS = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // Travel is summed from each move event's change, so slow back-and-forth motion
                // still counts, and the last position is updated for the next step.
                moveX += Math.abs(event.getX() - DownX);
                moveY += Math.abs(event.getY() - DownY);
                DownX = event.getX();
                DownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (System.currentTimeMillis() - currentMS < 200 && moveX < 20 && moveY < 20) {
                    return false;
                }
        }
        return true;
    }

    /**
     * Target address for the current connection attempt; set by connect and read by
     * checkPermission and leScanCallback.
     */
    String mac;

    /**
     * Called from outside to push the breathing series and the current step values into the
     * adapter.
     */
    public void initLineChart() {
        updateHeartData();
    }

    /**
     * Fills breatheData with a fixed list of seventeen time/value pairs and hands it to the
     * adapter, then sends the current step text and stepData series.
     */
    private void updateHeartData() {
        breatheData.clear();
        breatheData.add(new com.smart.bing.bean.ChartDataBean(1726084849L, 150L));
        breatheData.add(new ChartDataBean(1726099249L, 150L));
        breatheData.add(new ChartDataBean(1726102849L, 150L));
        breatheData.add(new ChartDataBean(1726113229L, 150L));
        breatheData.add(new ChartDataBean(1726113649L, 155L));
        breatheData.add(new ChartDataBean(1726114229L, 150L));
        breatheData.add(new ChartDataBean(1726117249L, 160L));
        breatheData.add(new ChartDataBean(1726117729L, 150L));
        breatheData.add(new ChartDataBean(1726118229L, 155L));
        breatheData.add(new ChartDataBean(1726119229L, 150L));
        breatheData.add(new ChartDataBean(1726119829L, 155L));
        breatheData.add(new ChartDataBean(1726119929L, 150L));
        breatheData.add(new ChartDataBean(1726123229L, 150L));
        breatheData.add(new ChartDataBean(1726133229L, 155L));
        breatheData.add(new ChartDataBean(1726136229L, 155L));
        breatheData.add(new ChartDataBean(1726143229L, 155L));
        breatheData.add(new ChartDataBean(1726142449L, 160L));
        quickAdapter.setBreatheData(breatheData);
        quickAdapter.setStepData(step, stepData);
    }

    /**
     * Proceeds only when App's found-devices collection contains the address; otherwise nothing is
     * started and the spinner relies on the handler message to stop.
     */
    private void connect(String lastAddress) {
        Logger.show(TAG, "connect=" + lastAddress, Log.ERROR);
        mac = lastAddress;
        if (App.getInstance().getFoundDevices().contains(lastAddress)) {
            ImageSaverUtil.saveLogToStorage(getContext(), "位置：重连状态检查", "TEST_MSG.txt", true);
            checkPermission();
        }
    }


    /**
     * Needs every Bluetooth and storage permission; a partial grant shows a toast and stops.
     * getRemoteDevice requires mac to be a valid address text or it throws.
     */
    public void checkPermission() {
        XXPermissions.with(this)
                .permission(Permission.Group.BLUETOOTH)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtils.show(getResources().getString(R.string.tips_get_permission_err));
                            return;
                        }
                        handler.removeMessages(0);
                        handler.sendEmptyMessageDelayed(0, timeOut);
                        refreshLayout.setRefreshing(true);
                        //查看是否连接
                        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(mac);
                        // Three outcomes: already linked just stops the spinner; a remote device
                        // with the same address is connected directly with a fixed rssi of -50
                        // stored in App; otherwise a fresh scan is started so leScanCallback can
                        // find it.
                        if (BLEService.isGetToken()) {
                            Log.e("ConnectDevice", " 蓝牙已连接");
                            ImageSaverUtil.saveLogToStorage(getContext(), "位置：蓝牙已连接", "TEST_MSG.txt", true);
                            refreshLayout.setRefreshing(false);
                        } else if (bluetoothDevice != null && bluetoothDevice.getAddress().equalsIgnoreCase(mac)) {
                            PreferencesUtils.putString("name", bluetoothDevice.getName());
                            Log.e("ConnectDevice", " 蓝牙 RemoteDevice 连接   ");
                            ImageSaverUtil.saveLogToStorage(getContext(), "位置：RemoteDevice 连接中", "TEST_MSG.txt", true);
                            refreshLayout.setRefreshing(false);
                            BLEUtils.stopLeScan(getSupportActivity(), leScanCallback);
                            BLEUtils.connectLockByBLE(getSupportActivity(), bluetoothDevice);
                            App.getInstance().setDeviceBean(new DeviceBean(bluetoothDevice, -50));
                        } else {
                            Log.e("ConnectDevice", " 蓝牙 startLeScan 连接   ");
                            ImageSaverUtil.saveLogToStorage(getContext(), "位置：蓝牙 startLeScan", "TEST_MSG.txt", true);
                            BLEUtils.stopLeScan(getSupportActivity(), leScanCallback);
                            BLEUtils.startLeScan(getSupportActivity(), leScanCallback);
                        }
                        // History cards are reloaded from stored data whichever branch ran,
                        // including before any new data arrives.
                        setHistory();

                    }
                });
    }

    /**
     * 设置电量
     *
     * @param status 状态
     * @param levels 电量
     */
    public void setBattery(byte status, byte levels) {
        tv_connect_status.setText(getRsString(BLEUtils.isGetToken() ? R.string.connected : R.string.un_connect));
        tv_show_mac.setText(BLEUtils.isGetToken() ? BLEUtils.mac : "");
        refreshLayout.setRefreshing(false);
        rl_add_device.setVisibility(View.GONE);
        rl_has_device.setVisibility(View.VISIBLE);
        tv_device_name.setText(greeting + PreferencesUtils.getString("name"));
        if (status == 0) {
            if (levels <= 100 ) {
                App.getInstance().getDeviceBean().setBattery(levels + "");
                tv_device_battery.setPower(levels);
                tv_device_battery_pro.setProgress(levels);
                battery_pro_layout.setVisibility(View.VISIBLE);
                if (levels <= 10) {
                    if (dialog == null) {
                        dialog = new TipsDialog(getContext());
                        dialog.setDialogTitle(R.string.hint);
                        dialog.setDialogMsg(R.string.dialog_tips_low_power);
                        dialog.setCommitClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                    if (!dialog.isShowing())
                        dialog.show();
                }
            }



            if (levels == 101) {
                battery_pro_layout.setVisibility(View.VISIBLE);
                tv_device_battery_pro.setProgress(100);
                tv_device_battery.isCharging(true);
            } else {
                // Caps the text at 100; for example 8 shows "8%", while "0%" hides the bar.
                levels = levels >= 100 ? 100 : levels;
                String b_level = String.valueOf(levels).concat("%");
                tv_battery.setText(b_level);
                tv_battery.setVisibility(View.VISIBLE);
                if (b_level.equals("0%")) {
                    battery_pro_layout.setVisibility(View.INVISIBLE);
                }


            }
            //维持电量上报
            LmAPI.GET_BATTERY((byte) 1);
        } else {
            if (levels > 0) {
                battery_pro_layout.setVisibility(View.VISIBLE);
                tv_device_battery_pro.setProgress(100);
                tv_device_battery.isCharging(true);
            }
        }
        // 清除历史数据
        if (PreferencesUtils.getBoolean("isClean")) {
            LmAPI.CLEAN_HISTORY();
            PreferencesUtils.putBoolean("isClean", false);
        }

        // 同步历史数据
        final boolean firstReadData = PreferencesUtils.getBoolean("firstReadData");
        ((MainActivity) getSupportActivity()).handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!firstReadData) {
                    ((MainActivity) getSupportActivity()).READ_HISTORY((byte) 1);
                    PreferencesUtils.putBoolean("firstReadData", true);
                } else {
                    ((MainActivity) getSupportActivity()).READ_HISTORY((byte) 0);
                }
                ((MainActivity) getSupportActivity()).handler.sendEmptyMessageDelayed(153, 4000);
            }
        }, 300);
    }

    boolean isReUpData;

    /**
     * 设备以 OTA 模式重新连上时继续升级
     */
    public void lmBleConnecting(int state) {
        if (isReUpData) {
            if (state == 2) {
                BLEUtils.setUpgrade(true);
                getSupportActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((BaseActivity) getContext()).setMessage(getString(R.string.start_update));
                    }
                });
                OtaApi.setUpdateFile(PreferencesUtils.getString("DOWN_VERSION_FILE"));
                OtaApi.startUpdate(App.getInstance().getDeviceBean().getDevice(), App.getInstance().getDeviceBean().getRssi(), new LmOTACallback() {
                    @Override
                    public void onProgress(int code, int progress) {
                        Logger.show(TAG, "onProgress=" + progress + "   " + code);
                        getSupportActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Progress of 100 or more clears isReUpData so later connection
                                // events don't restart the update.
                                if (progress >= 100) {
                                    isReUpData = false;
                                }
                                ((BaseActivity) getContext()).setMessage(getString(R.string.update_ing) + progress + "%");
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        getSupportActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((BaseActivity) getContext()).dismissProgressDialog();
                            }
                        });

                    }

                    @Override
                    public void onDeviceStateChange(int deviceState) {

                    }
                });
            }
        }
    }

    /**
     * 连接成功
     */
    public void connectionSucceeded() {
        Log.e("ConnectDevice", " 蓝牙 connectionSucceeded    ");
        ImageSaverUtil.saveLogToStorage(getContext(), "位置：蓝牙 connectionSucceeded", "TEST_MSG.txt", true);
        isConnectSuccessful = true;
        BLEUtils.stopLeScan(getSupportActivity(), leScanCallback);
        btnMainBind.setVisibility(View.GONE);
        btnMainUnbind.setVisibility(View.VISIBLE);
        handler.removeMessages(101);
        LmAPI.SYNC_TIME();
    }

    /**
     * 连接失败
     */
    public void connectionFailed() {
        //视图尚未初始化时不处理
        if (btnMainBind == null) return;
        isConnectSuccessful = false;
        Log.e("ConnectDevice", " 蓝牙 connectionFailed    ");
        ImageSaverUtil.saveLogToStorage(getContext(), "位置：蓝牙 connectionFailed", "TEST_MSG.txt", true);
        if (isFromReset) {
            btnMainBind.setVisibility(View.GONE);
            btnMainUnbind.setVisibility(View.VISIBLE);
        } else {
            btnMainBind.setVisibility(View.VISIBLE);
            btnMainUnbind.setVisibility(View.GONE);
        }
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                isFromReset = false;
            }
        }, 3000);
        refreshLayout.setRefreshing(false);
        tv_connect_status.setText(getRsString(R.string.un_connect));
        tv_show_mac.setText("");
        // Resets the status, address text, battery displays and name to the disconnected look.
        tv_device_battery_pro.setProgress(0);
        battery_pro_layout.setVisibility(View.INVISIBLE);

        tv_device_battery.setPower(0);
        tv_battery.setText("");
        tv_device_name.setText("");
        handler.removeMessages(101);
        // Replaces any pending retry with one five seconds away, so repeated failures keep a
        // single retry queued.
        handler.sendEmptyMessageDelayed(101, 1000 * 5);
    }

    /**
     * Builds today's cards from stored history between the start and end of the day in
     * currentTime, in seconds, for App's last address. If currentTime is still null, it relaunches
     * the app's launch activity and then carries on.
     */
    public void setHistory() {
        if (currentTime == null) {
            try {
                Intent intent = getSupportActivity().getPackageManager().getLaunchIntentForPackage(getSupportActivity().getApplication().getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(intent);
            } catch (Exception e) {

            }
        }
        long currentTimeMillis = TimeUtils.string2Milliseconds(currentTime, TimeUtils.YYYY_MM_DD_2);
        int beginOfDayTime = (int) (TimeUtils.getFirstDate(currentTimeMillis) / 1000);
        int endOfDayTime = (int) (TimeUtils.getLastDate(currentTimeMillis) / 1000);
        List<HistoryDataBean> historyTimeList = DataApi.instance.queryHistoryData(beginOfDayTime, endOfDayTime, App.getInstance().getLastAddress());
        Logger.show(TAG, "共 " + historyTimeList.size() + " 条历史数据");
        int latestHrv = 0;
        int spo2 = 0;
        int temp = 0;
        int sbp = 0;
        int dbp = 0;
        int stepNumber = 0;
        int latestStress = 0;
        double bloodSuger = 0;
        int latestHeartRate = 0;
        int stressSize = 0;
        // Per field: stress is the last positive value with a count of positives, oxygen and steps
        // take the maximum, heart rate, variability, temperature and blood sugar take the last
        // positive value, and blood pressure takes the last pair whose systolic value is positive.
        // "Last" follows the query order, since sorting happens later in setHeartLineData.
        for (HistoryDataBean item : historyTimeList) {
            int stress = item.getStressIndex();
            int newSpo2 = item.getBloodOxygen();
            int newHeartRate = item.getHeartRate();
            int hrv = item.getHeartRateVariability();
            int newTemp = item.getTemperature();
            if (stress > 0) {
                Log.e("xxxxxxx", "    setDefault  压力总和  stress:" + stress + "   " + stressSize);
                stressSize += 1;
                latestStress = stress;
            }
            if (newSpo2 > spo2) {
                spo2 = newSpo2;
            }
            if (newHeartRate > 0) {
                latestHeartRate = newHeartRate;
            }
            if (hrv > 0) {
                latestHrv = hrv;
            }
            if (newTemp > 0) {
                temp = newTemp;
            }
            int step = item.getStepCount();
            if (stepNumber < step) stepNumber = step;
            if (item.getSystolicPressure() > 0) {
                sbp = item.getSystolicPressure();
                dbp = item.getDiastolicPressure();
            }
            if (item.getBloodSuger() > 0) {
                bloodSuger = item.getBloodSuger();
            }
        }
        quickAdapter.setStressData(latestStress, stressData);
        quickAdapter.setHeartVaryData(latestHrv, heartRateEntries);
        quickAdapter.setBloodOxygenData(spo2);
        quickAdapter.setHeartData(latestHeartRate, heartData);
        setTemp(temp);
        // setHeartLineData sorts historyTimeList in place and rebuilds the chart lists passed
        // above, so the adapter sees the new series in the same objects.
        setHeartLineData(historyTimeList, beginOfDayTime);
        setBloodPressure(sbp, dbp);
        setSugarLineData(bloodSuger);
    }

    /**
     * Passes systolic and diastolic values straight to the pressure card.
     */
    public void setBloodPressure(int sbp, int dbp) {
        quickAdapter.setBloodPressureData(sbp, dbp);
    }

    /**
     * Refreshes by rerunning setHistory, which reads blood sugar from stored history.
     */
    public void setBloodSugar(double bloodSuger) {
        setHistory();
    }

    /**
     * Requests sleep data for the day in currentTime from the service; on success the sleep card
     * and health summary are updated, and errors leave the screen unchanged.
     */
    public void readSleepData() {
        LogicalApi.getSleepDataFromService(currentTime, new IWebSleepResult() {
            @Override
            public void sleepDataSuccess(Sleep2thBean sleep2thBean) {
                initDayData(sleep2thBean, currentTime);
            }

            @Override
            public void error(String message) {

            }
        });

    }


    /**
     * 显示当天的睡眠数据，并据此请求健康总结
     */
    private void initDayData(Sleep2thBean item, String currentTimeMillis) {
        List sleepData = item.getSleepDataBeanList();
        ImageSaverUtil.saveLogToStorage(getSupportActivity(), "睡眠数据:" + new Gson().toJson(sleepData), "ringData.txt", false);
        long wakeTime = item.getStartTime();
        long bedTime = item.getEndTime();
        List<SleepChartBean> sleepChartBeanList = SleepUtil.initSleepChat(wakeTime, sleepData);
        quickAdapter.setSleepData(wakeTime, bedTime, item.getHours(), item.getMinutes(), sleepChartBeanList);
        getHealthSummary(item.getWakeupCount(), item.getDeepTime(), item.getLowTime(), item.getSleepTime());
    }


    /**
     * Stage durations are divided by 60 before sending, so 90 becomes 1.5. The language is the
     * system one, except Chinese becomes "tw" for Taiwan or Hong Kong and "cn" otherwise.
     */
    public void getHealthSummary(long wankeC, long deepD, long shengD, long sleepTime) {
        Map<String, Object> param = new HashMap<>();
        param.put("awake", wankeC);
        param.put("deep", deepD / 60.00);
        param.put("shallow", shengD / 60.00);
        param.put("total", sleepTime / 60.00);
        String language = Locale.getDefault().getLanguage();
        if (language.equals("zh")) {
            if (Locale.getDefault().getCountry().equals("TW") || Locale.getDefault().getCountry().equals("HK"))
                language = "tw";
            else
                language = "cn";
        }
        MainModel.healthSummary(language, param).subscribe(new BaseSubscriber(getActivity(), false) {
            @Override
            public void onSuccess(String s) {
                HealthSummaryBean bean = GsonUtils.jsonToBean(s, HealthSummaryBean.class);
                List<String> strings = bean.getSummary();
                // Summary lines are joined, each followed by a newline; a missing list leaves the
                // previous text in place.
                if (strings != null) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (String text : strings) {
                        stringBuffer.append(text);
                        stringBuffer.append("\n");
                    }
                    summary_dec.setText(stringBuffer);
                }
                HealthProducts goods = bean.getRecommendGoods();
                // No recommended product hides the card; otherwise the card's visibility follows
                // the operator setting, and its fields and healthMallUrl are filled so the mall
                // button can open the product page.
                if (bean.getRecommendGoods() == null) {
                    healthSellerLayout.setVisibility(View.GONE);
                } else {
                    if (OperatorUtil.getInstance().getShow_RC()) {
                        healthSellerLayout.setVisibility(View.VISIBLE);
                    } else {
                        healthSellerLayout.setVisibility(View.GONE);
                    }
                    healthMallUrl = goods.getUrl();
                    healthSellerName.setText(goods.getName());
                    healthSellerDec.setText(goods.getDescription());
                    healthSellerPrice.setText("¥" + goods.getPrice());
                    GlideUtils.getInstance().showRoundedPic(getContext(), goods.getImg(), healthSellerIcon, 20);
                }
            }
        });
    }

    /**
     * Sorts history by time, then builds the step, heart rate and stress series, keeping only
     * positive values, and passes the last positive oxygen reading to the adapter.
     */
    private void setHeartLineData(List<HistoryDataBean> healthHisBeans, int beginTime) {
        heartEntries.clear();
        heartData.clear();
        stepData.clear();
        stressData.clear();
        heartRateEntries.clear();
        healthHisBeans.sort(new Comparator<HistoryDataBean>() {
            @Override
            public int compare(HistoryDataBean lhs, HistoryDataBean rhs) {
                return (int) (lhs.getTime() - rhs.getTime());
            }
        });

        List<HeartCharBean> heartPoints = new ArrayList<>();
        long startTime = 0;
        int oldSport = 0;
        int latestBloodOxygen = 0;
        int bloodOxygen;
        for (int i = 0; i < healthHisBeans.size(); i++) {
            HistoryDataBean bean = healthHisBeans.get(i);
            startTime = bean.getTime();
            // Step counts are cumulative, so each point stores the increase since the previous
            // sample: counts 100, 250, 250 give 100 and 150, and the unchanged third sample is
            // skipped. A drop is also skipped, but becomes the new base.
            int sp = bean.getStepCount() - oldSport;
            if (sp > 0) {
                stepData.add(new ChartDataBean(bean.getTime(), sp));
            }

            oldSport = bean.getStepCount();
            heartPoints.add(new HeartCharBean(bean.getTime(), bean.getHeartRate(), bean.getHeartRateVariability()));
            if (bean.getHeartRate() > 0) {
                heartData.add(new ChartDataBean(bean.getTime(), bean.getHeartRate()));
            }

            if (bean.getStressIndex() > 0) {
                stressData.add(new ChartDataBean(bean.getTime(), bean.getStressIndex()));
            }
            bloodOxygen = bean.getBloodOxygen();
            if (bloodOxygen > 0) {
                latestBloodOxygen = bloodOxygen;
            }
        }
        quickAdapter.setBloodOxygenData(latestBloodOxygen);
        // Both values stored in each point feed separate series, heartEntries and
        // heartRateEntries, each keeping only positive values.
        for (HeartCharBean item : heartPoints) {
            if (item.getHeart() > 0) {
                heartEntries.add(new Entry(item.getTime(), item.getHeart()));
            }

            if (item.getHeartRate() > 0) {
                heartRateEntries.add(new ChartDataBean(item.getTime(), item.getHeartRate()));

            }

        }
        // Sends the breathing and step series to the adapter last, after the lists above are
        // rebuilt.
        updateHeartData();
    }


    private void setSugarLineData(double bloodSuger) {
        quickAdapter.setBloodSugarData(bloodSuger);
    }


    /**
     * 返回的实时数据有可能没有
     *
     * @param heart
     * @param spo2
     * @param temp
     */
    public void updateData(int heart, int spo2, int temp) {
        if (heart > 0 && spo2 > 0) {
            quickAdapter.setHeartData(heart, heartData);
        }
        if (spo2 > 0) {
            quickAdapter.setBloodOxygenData(spo2);
        }

        setTemp(temp);
    }

    /**
     * Values under 100 are scaled by 100, and values strictly between 3500 and 3600 gain 100,
     * before dividing by 100. For example 3550 shows 36.5, 36 becomes 3600 and shows 36.0, and 0
     * or a negative value passes through unchanged.
     */
    public void setTemp(int temp) {
        if (temp > 0) {
            if (temp < 100)
                temp = temp * 100;
            if (temp < 3600 && temp > 3500) {
                temp += 100;
            }
        }
        float d1 = (float) temp / 100;
        quickAdapter.setTempData(d1);
    }


    /**
     * 返回的实时数据有可能没有
     *
     * @param heart
     * @param rota
     * @param stress
     * @param temp
     */
    public void heartAndRota(int heart, int rota, int stress, int temp) {
        setTemp(temp);
        if (heart > 0) {
            quickAdapter.setHeartData(heart, heartData);
        }
        if (rota > 0) {
            quickAdapter.setHeartVaryData(rota, heartRateEntries);
        }
        if (stress > 0) {
            quickAdapter.setStressData(stress, stressData);
        }
    }

    /**
     * Reconnects to the stored address when no token is held and no upgrade is running.
     */
    public void openBluetooth() {
        if (!BLEUtils.isGetToken()) {
            String address = PreferencesUtils.getString("address");
            if (!StringUtils.isEmpty(address) && !OtaApi.isUpgrade()) {
                connect(address);
            }
        }
    }

    /**
     * Disconnects only while a token is held.
     */
    public void closeBluetooth() {
        if (BLEUtils.isGetToken()) {
            BLEUtils.disconnectBLE(getSupportActivity());
        }
    }

    /**
     * Set by resetConnect and cleared three seconds after a connection failure; it decides which
     * bind button stays visible in connectionFailed.
     */
    public boolean isFromReset = false;

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, a reconnect attempt starts.
        resetConnect();
    }

    /**
     * Shows unbind, refreshes the header, and when already linked or upgrading only dismisses
     * MainActivity's popup and returns. An exception in that step skips the return and falls
     * through to reconnecting with the stored address.
     */
    public void resetConnect() {
        isFromReset = true;
        if (btnMainBind != null) {
            btnMainBind.setVisibility(View.GONE);
            btnMainUnbind.setVisibility(View.VISIBLE);
        }
        showWeek();
        Logger.show(TAG, "执行重新连接", Log.ERROR);
        if (BLEUtils.isGetToken() || OtaApi.isUpgrade()) {
            try {
                if (((MainActivity) getActivity()).basePopupView != null) {
                    ((MainActivity) getActivity()).basePopupView.dismiss();
                }
                return;
            } catch (Exception e) {

            }
        }
        String address = PreferencesUtils.getString("address");
        if (!StringUtils.isEmpty(address)) {
            connect(address);
        }
    }

    /**
     * Stores the step total as text, so updateHeartData sends the same value later.
     */
    public void setStep(int step) {
        this.step = String.valueOf(step);
        quickAdapter.setStepData(this.step, stepData);
    }

    /**
     * The name is appended after the greeting only while a token is held.
     */
    public void setTextName(String name) {
        tv_device_name.setText(BLEUtils.isGetToken() ? greeting + name : greeting);
    }

    /**
     * Shows VIP details only when the operator allows purchase: an active plan shows its end time
     * and a type label (type 1 picks the first label), otherwise the no-VIP layout is shown.
     * Exceptions are printed and swallowed.
     */
    public void showVipView(UserInfo.VipInfoBean vipInfo) {
        try {
            if (OperatorUtil.getInstance().getShow_buyVip()) {
                if (vipInfo.isActive()) {
                    vip_time.setText(String.format(getString(R.string.vip_tips_end), vipInfo.getEffectiveTime()));
                    vip_type.setText(vipInfo.getType() == 1 ? R.string.vip_tips_state : R.string.vip_tips_state2);
                    vip_layout.setVisibility(View.VISIBLE);
                } else {
                    noVip_Layout.setVisibility(View.VISIBLE);
                }
            } else {
                noVip_Layout.setVisibility(View.GONE);
                vip_layout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void lazyLoad() {
    }

    public void healthProducts(List<HealthProducts> healthProducts) {

    }

}
