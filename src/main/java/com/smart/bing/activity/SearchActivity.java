/*
 * Scans for nearby ring devices over Bluetooth LE for five seconds at a time, lists them, and
 * binds the one the user taps. search checks runtime permissions and that Bluetooth is on, then
 * resets the list and seeds it with the device App already holds. It then calls refreshDevice,
 * whose scan callback adds each device once, keyed by address in macList. A tap goes to the
 * presenter; uploadDeviceInfo() then asks it to bind, bindDevice asks it for history, and
 * historyForDevice stores that history in the background, saves the address and connects. A
 * successful connection sends LmAPI.CLEAN_HISTORY, and CLEAR_HISTORY closes the screen.
 */
package com.smart.bing.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lm.library.inter.OnItemClickListener;
import com.lm.library.mvp.RequiresPresenter;
import com.lm.library.utils.ConvertUtils;
import com.lm.library.utils.IntentUtils;
import com.lm.library.utils.Logger;
import com.lm.library.utils.PreferencesUtils;
import com.lm.library.utils.StringUtils;
import com.lm.library.utils.ToastUtils;
import com.lm.sdk.DataApi;
import com.lm.sdk.LmAPI;
import com.lm.sdk.model.HistoryDataBean;
import com.lm.sdk.utils.BLEUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.smart.bing.adapter.DeviceAdapter;
import com.smart.bing.application.App;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.bean.DeviceBean;
import com.smart.bing.presenter.SearchPresenter;
import com.smart.bing.utils.ParseLeAdvData;
import com.smart.bing.view.SpacesItemDecoration;
import com.zenravan.ring.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */
@RequiresPresenter(SearchPresenter.class)
public class SearchActivity extends BaseActivity<SearchPresenter> implements
        OnItemClickListener {


    /**
     * Number of history records passed to each DataApi.insertBatch call; 250 records go in as 100,
     * 100 and 50.
     */
    private static final int BATCH_SIZE = 100;

    private DeviceAdapter adapter;
    /**
     * Addresses already listed, checked before any scan result is added so a device that
     * advertises many times appears once.
     */
    private List<String> macList = new ArrayList<>();
    /**
     * Devices shown in the list, in the same order as macList; its size when the scan timer fires
     * decides whether the no-device view is shown.
     */
    private List<BluetoothDevice> dataEntityList = new ArrayList<>();

    /**
     * The tapped device, set in onItemClick and read by the later binding steps, so those steps
     * need a tap to have happened first.
     */
    private BluetoothDevice device;
    /**
     * Bean of the tapped row, stored on App once history has been saved.
     */
    private DeviceBean deviceBean;
    /**
     * Read from "LAST_MAC", which saveBootloaderMac writes as the bound address with its last octet plus
     * one, in upper case. A device named "PPlusOTA" at this address is listed even without the
     * manufacturer-data match.
     */
    private String bootloaderMac;

    SwipeRefreshLayout refreshLayout;
    LinearLayout line_search_view;
    RelativeLayout rl_no_device;
    RecyclerView recycler_view;

    /**
     * True from the point search passes its checks until the five-second timer in refreshDevice
     * fires; while true, search returns before touching the list.
     */
    private boolean isSearching = false;

    @Override
    public void initViews(final Bundle savedInstanceState) {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        line_search_view = (LinearLayout) findViewById(R.id.line_search_view);
        rl_no_device = (RelativeLayout) findViewById(R.id.rl_no_device);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);

        setToolBarInfo("", true);
        // Read once, when the views are set up. A value written later by saveBootloaderMac is not seen by
        // this screen's scan.
        bootloaderMac = PreferencesUtils.getString("LAST_MAC");
        // Bluetooth on/off and link connect/disconnect broadcasts; the receiver only reads the
        // state or logs. It is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        registerReceiver(broadcastReceiver, intentFilter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(this, 1.0F)));
        adapter = new DeviceAdapter();
        recycler_view.setAdapter(adapter);
        initRefreshLayout();
        // The scan starts as soon as the screen opens; the button and pull-to-refresh run the same
        // search.
        search();
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the field after unregistering makes a repeat call skip unregisterReceiver,
        // which throws for a receiver that is no longer registered.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    private void initRefreshLayout() {
        //颜色
        refreshLayout.setColorSchemeResources(android.R.color.holo_red_dark,
                android.R.color.holo_green_dark);

        //距离触发偏移量
        refreshLayout.setDistanceToTriggerSync(150);

        //刷新监听事件
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                search();
            }
        });
    }


    /**
     * Runs its checks in a fixed order, each of which can end the call with a dialog: runtime
     * permissions, then Bluetooth on, then the isSearching guard. The list is reset and a scan
     * begun only after all three pass.
     */
    void search() {
        // The searching view is shown before the checks, so it stays up even when a check below
        // ends the call.
        line_search_view.setVisibility(View.VISIBLE);
        rl_no_device.setVisibility(View.GONE);
        // Android 12 and later need the Bluetooth scan, connect and advertise permissions as well
        // as location; older versions ask for location only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String[] arr = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE};
            if (!checkPermissions(arr)) {
                for (String s : arr) {
                    // If any permission has a pending rationale, a dialog offers the app settings
                    // page and no request is made; otherwise a dialog asks the user and then
                    // requests the whole set with code 100.
                    if (shouldShowRequestPermissionRationale(s)) {
                        new XPopup.Builder(this).asConfirm(getRsString(R.string.hint), getString(R.string.forever_dennied_permission), new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                startAppSettings();
                            }
                        }).show();
                        return;
                    }
                }
                new XPopup.Builder(this).asConfirm(getRsString(R.string.hint), getString(R.string.localtion_auth), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        requestPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE}, 100);
                    }
                }).show();

                return;
            }
        } else {
            // Same flow for versions before Android 12, with only the two location permissions.
            String[] arr = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            if (!checkPermissions(arr)) {
                for (String s : arr) {
                    if (shouldShowRequestPermissionRationale(s)) {
                        new XPopup.Builder(this).asConfirm(getRsString(R.string.hint), getString(R.string.forever_dennied_permission), new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                startAppSettings();
                            }
                        }).show();
                        return;
                    }
                }
                new XPopup.Builder(this).asConfirm(getRsString(R.string.hint), getString(R.string.localtion_auth), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        requestPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION}, 100);
                    }
                }).show();

                return;
            }
        }


        BluetoothAdapter bluetoothAdapter = App.getInstance().getBluetoothAdapter();
        if (!bluetoothAdapter.isEnabled()) {
            new XPopup.Builder(this).asConfirm(getRsString(R.string.hint), "未打开蓝牙，请打开蓝牙后再连接设备！", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // On Android 12 and later the enable request needs BLUETOOTH_CONNECT; without
                    // it the dialog closes with nothing done.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (ActivityCompat.checkSelfPermission(SearchActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                    }
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // A negative request code means no result comes back to this activity, so the
                    // user has to search again once Bluetooth is on.
                    startActivityForResult(intent, -1);
                }
            }).show();
            return;
        }
        // Placed after the dialogs, so repeat taps during a scan still re-run the checks but
        // cannot clear the list or restart the scan mid-scan.
        if (isSearching) {
            return;
        }
        isSearching = true;

        dataEntityList.clear();
        macList.clear();
        adapter.clearData();
        // This local, not the deviceBean field, is used here; the held device is listed first, and
        // its address in macList stops the scan from adding it again.
        DeviceBean deviceBean = App.getInstance().getDeviceBean();
        if (deviceBean != null) {
            dataEntityList.add(deviceBean.getDevice());
            macList.add(deviceBean.getDevice().getAddress());
            adapter.updateData(deviceBean);
            // The click listener is set again whenever a row is added, here and in the scan
            // callback.
            adapter.setOnItemClickListener(this);
        }
        refreshDevice();
    }

    /**
     * Ignores requestCode and re-checks the full set for this Android version; if all are held it
     * goes straight to refreshDevice, so the Bluetooth-on check, isSearching and the list reset in
     * search are not run on this path.
     */
    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String[] arr = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE};
            if (checkPermissions(arr)) {
                refreshDevice();
            }
        } else {
            String[] arr = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            if (checkPermissions(arr)) {
                refreshDevice();
            }
        }

    }

    /**
     * Shows the refresh spinner, then asks XXPermissions for its Bluetooth group; scanning starts
     * only once that is granted, and a denial only shows a toast.
     */
    private void refreshDevice() {
        refreshLayout
                .setRefreshing(true);
        XXPermissions.with(ctx)
                .permission(Permission.Group.BLUETOOTH)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        //结束正在扫描
                        BLEUtils.stopLeScan(ctx, leScanCallback);
                        //5秒后停止扫描
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isSearching = false;
                                BLEUtils.stopLeScan(SearchActivity.this, leScanCallback);
                                if (dataEntityList.size() == 0) {
                                    line_search_view.setVisibility(View.GONE);
                                    rl_no_device.setVisibility(View.VISIBLE);
                                }
                                refreshLayout
                                        .setRefreshing(false);
                            }
                        }, 5000);
                        //重新扫描
                        BLEUtils.startLeScan(ctx, leScanCallback);

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean all) {
                        ToastUtils.show(getString(R.string.err_permission_no_have));
                    }
                });


    }


    /**
     * 扫描蓝牙
     */
    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {

        // Called for each advertisement received, so one device arrives many times; a device with
        // no name or an empty name is ignored before either check.
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (device == null)
                return;
            if (StringUtils.isEmpty(device.getName()))
                return;
            //发现掉线设备
            if (device.getName().equals("PPlusOTA") && device.getAddress().equals(bootloaderMac)) {
                Log.e("xxxxx", "发现戒指 name  " + device.getType() + "    " + device.getAddress());
                if (!macList.contains(device.getAddress())) {
                    macList.add(device.getAddress());
                    dataEntityList.add(device);
                    adapter.updateData(new DeviceBean(device, rssi));
                    adapter.setOnItemClickListener(SearchActivity.this);
                }
            }

            if (isNeedRing(scanRecord)) {
                Logger.show(TAG, "发现戒指" + device.getAddress() + device.getType() + "    " + device.getAddress());
                // Either check blocks a repeat: the device object already in the list, or its
                // address in macList.
                if (dataEntityList.contains(device)) {
                    return;
                }
                if (!macList.contains(device.getAddress())) {
                    macList.add(device.getAddress());
                    dataEntityList.add(device);
                    adapter.updateData(new DeviceBean(device, rssi));
                    adapter.setOnItemClickListener(SearchActivity.this);
                }

            }
        }
    };

    /**
     * Asks ParseLeAdvData for the field of AD type 0xff, manufacturer-specific data in the
     * Bluetooth advertising format, and tests its second byte. Null or empty data gives false.
     */
    public static boolean isNeedRing(byte[] scanRecord) {
        String flag = "FF";
        byte[] advData = ParseLeAdvData.adv_report_parse((short) 0xff, scanRecord);
        if (advData == null || advData.length == 0)
            return false;

        String str = ConvertUtils.bytes2HexString(advData);
        // Requires at least three bytes at two hex characters each. For example, bytes 01 FF 20
        // give "01FF20", characters 2 and 3 are "FF", and the device counts; the comparison is
        // case-sensitive.
        if (str.length() < 5)
            return false;
        String content = str.substring(2, 4);
        return flag.equals(content);
    }

    /**
     * If an address is already stored as bound, the tap only shows a toast and closes the screen,
     * so no new device is bound over it.
     */
    @Override
    public void onItemClick(Object obj, int position) {
        String address = PreferencesUtils.getString("address");
        if (!TextUtils.isEmpty(address)) {
            ToastUtils.show(getString(R.string.device_binding));
            dismissProgressDialog();
            finish();
            return;
        }

        setMessage(getRsString(R.string.connecting));
        // The scan stops before connecting; the five-second timer still fires later and ends the
        // spinner.
        BLEUtils.stopLeScan(SearchActivity.this, leScanCallback);
        deviceBean = (DeviceBean) obj;
        device = deviceBean.getDevice();
        // When the stored address matches the tapped one and a token is held, the address with its
        // last octet plus one is saved and the screen closes without the presenter being called.
        if (address.equalsIgnoreCase(device.getAddress())) {
            if (BLEUtils.isGetToken()) {
                saveBootloaderMac(device.getAddress());
                dismissProgressDialog();
                IntentUtils.finish(this);
                return;
            }
        }
        // Starts the binding chain with the tapped address and name, plus fixed strings for the
        // remaining three arguments.
        getPresenter().uploadDeviceInfo(device.getAddress(), device.getName(), "100", "1.0.0", "1.0.0");
    }

    /**
     * Marks the token as held, then after 300 ms sends LmAPI.CLEAN_HISTORY; CLEAR_HISTORY, when
     * called, closes the screen.
     */
    @Override
    public void lmBleConnectionSucceeded(int state) {
        BLEUtils.setGetToken(true);
        dismissProgressDialog();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LmAPI.CLEAN_HISTORY();
            }
        }, 300);

    }

    @Override
    public void CLEAR_HISTORY() {
        super.CLEAR_HISTORY();
        IntentUtils.finish(this);
    }

    /**
     * Clearing the token flag keeps a later tap from taking the already-connected shortcut in
     * onItemClick.
     */
    @Override
    public void lmBleConnectionFailed(int state) {
        dismissProgressDialog();
        BLEUtils.setGetToken(false);
    }

    // 保存最后一段加1后的MAC地址
    void saveBootloaderMac(String Mac) {
        // Needs six colon-separated hex groups. Fewer groups throws an index error, and a non-hex
        // group throws NumberFormatException. For example, "AA:BB:CC:DD:EE:0F" is stored as
        // "AA:BB:CC:DD:EE:10". A last octet of FF wraps to "00".
        String[] macArr = Mac.split(":");
        String errorId = macArr[5];
        int errId2 = Integer.parseInt(errorId, 16) + 1;
        // The mask is what turns 0x100 into 00; %02x writes lower case, hence the upper-casing
        // below, which matters because onLeScan compares addresses case-sensitively.
        String errorIdNext = String.format("%02x", errId2 & 0xFF);

        // Keeps everything up to and including the last colon and replaces only the last group.
        Mac = Mac.substring(0, Mac.lastIndexOf(':') + 1) + errorIdNext;

        String upMac = Mac.toUpperCase();
        PreferencesUtils.putString("LAST_MAC", upMac);
    }

    /**
     * 广播接收器
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Reads the new adapter state and logs link connects and disconnects; the list and scan
        // are left as they are.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                //获取广播的值
                intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            } else if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                // 蓝牙已连接
                Log.e("xxxxx", "name" + "  蓝牙设备已连接");
            } else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                // 蓝牙断开了
                Log.e("xxxxx", "name" + "  蓝牙设备已断开");
            }
        }
    };

    /**
     * Asks the presenter for the tapped device's history and sets the stored "firstReadData" flag
     * to false; device must already be set by onItemClick.
     */
    public void bindDevice(String ota) {
        getPresenter().historyForDevice(true, device.getAddress());

        PreferencesUtils.putBoolean("firstReadData", false);
    }

    /**
     * Receives the history as JSON text and hands it to ProcessDataTask, which stores it off the
     * main thread before connecting.
     */
    public void historyForDevice(String data) {
        Logger.show(TAG, "data=" + data, 6);

        new ProcessDataTask().execute(data);
    }

    /**
     * Replaces all stored history with the given JSON list in the background, then on the main
     * thread records the device as bound and connects to it.
     */
    private class ProcessDataTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {

            String data = params[0];
            Type listType = new TypeToken<List<HistoryDataBean>>() {
            }.getType();
            // A JSON array of HistoryDataBean objects is expected; the loop below needs the parsed
            // list to be non-null.
            List<HistoryDataBean> list = App.getInstance().getGson().fromJson(data, listType);

            // Existing history is deleted before the inserts, so the store ends up holding only
            // this list.
            DataApi.instance.deleteHistoryData();

            // Inserts in slices of BATCH_SIZE; min clamps the last slice, so a list of 250 ends
            // with the slice from 200 to 250.
            for (int i = 0; i < list.size(); i += BATCH_SIZE) {
                List<HistoryDataBean> batch = list.subList(i, Math.min(i + BATCH_SIZE, list.size()));
                DataApi.instance.insertBatch(batch);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            //连接蓝牙,绑定戒指
            if (BLEUtils.isGetToken()) {
                BLEUtils.disconnectBLE(SearchActivity.this);
            }
            // Stores the bound address and name; the stored address is what makes later taps in
            // onItemClick close the screen.
            PreferencesUtils.putString("address", device.getAddress());
            PreferencesUtils.putString("name", device.getName());
            saveBootloaderMac(device.getAddress());
            App.getInstance().setDeviceBean(deviceBean);
            BLEUtils.connectLockByBLE(SearchActivity.this, device);
        }
    }

    /**
     * Asks the presenter to bind the tapped device's address; device must already be set by
     * onItemClick.
     */
    public void uploadDeviceInfo() {
        getPresenter().bindDevice(device.getAddress());
    }

    /**
     * Only hides the progress dialog; the screen stays open for another tap.
     */
    public void connectStatusError() {
        dismissProgressDialog();
    }


}
