/*
 * Hosts the main tabbed screen and drives the paired Bluetooth device from it. It asks for
 * Bluetooth and location permissions, scans for the bound address until a connection holds, and
 * forwards device callbacks (steps, battery, version, measurements) to the page fragments.
 * Presenter requests fetch user info, history, module lists and config; the public methods that
 * take a String data argument apply such replies, storing history through DataApi and refreshing
 * the fragments. Each single measurement becomes one HistoryDataBean that is saved locally, put
 * alone into uploadHistoryData and sent to the server, after which uploadHistory resends any
 * stored failed records. Firmware updates run through OtaApi or the DFU library's service, chosen
 * by the first digit of the new version.
 */
package com.smart.bing.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lm.library.base.BaseViewPagerAdapter;
import com.lm.library.broadcast.DownLoadCompleteReceiver;
import com.lm.library.mvp.RequiresPresenter;
import com.lm.library.utils.ActManager;
import com.lm.library.utils.AppUtils;
import com.lm.library.utils.ImageSaverUtil;
import com.lm.library.utils.IntentUtils;
import com.lm.library.utils.LocationServiceUtils;
import com.lm.library.utils.Logger;
import com.lm.library.utils.PreferencesUtils;
import com.lm.library.utils.StringUtils;
import com.lm.library.utils.TimeUtils;
import com.lm.library.utils.ToastUtils;
import com.lm.library.utils.ToolsUtils;
import com.lm.library.widget.NoScrollViewPager;
import com.lm.sdk.DataApi;
import com.lm.sdk.LmAPI;
import com.lm.sdk.LogicalApi;
import com.lm.sdk.OtaApi;
import com.lm.sdk.db.HisSportData;
import com.lm.sdk.db.RoomCallback;
import com.lm.sdk.inter.IBloodPressureAPPListener;
import com.lm.sdk.inter.IHeartListener;
import com.lm.sdk.inter.IHistoryListener;
import com.lm.sdk.inter.IQ2Listener;
import com.lm.sdk.inter.ITempListener;
import com.lm.sdk.inter.IWebBloodPressureResult;
import com.lm.sdk.inter.IWebHistoryResult;
import com.lm.sdk.inter.LmOTACallback;
import com.lm.sdk.inter.VersionCallback;
import com.lm.sdk.mode.HistoryDataErrorBean;
import com.lm.sdk.model.HistoryDataBean;
import com.lm.sdk.utils.BLEUtils;
import com.lm.sdk.utils.BitOperator;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.smart.bing.application.App;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.bean.AppVersionBean;
import com.smart.bing.bean.HealthProducts;
import com.smart.bing.bean.InfoBean;
import com.smart.bing.bean.MallVipConfig;
import com.smart.bing.bean.ModuleBean;
import com.smart.bing.bean.TargetBean;
import com.smart.bing.bean.UserInfo;
import com.smart.bing.bean.VitroModulesBean;
import com.smart.bing.config.ItemTypeDef;
import com.smart.bing.config.OperatorUtil;
import com.smart.bing.fragment.AboutFragment;
import com.smart.bing.fragment.MainFragment;
import com.smart.bing.fragment.SleepFragment;
import com.smart.bing.fragment.SportFragment;
import com.smart.bing.fragment.WebFragment;
import com.smart.bing.load.DownLoadCallback;
import com.smart.bing.load.DownloadFile;
import com.smart.bing.load.SimpleLoadingDialog;
import com.smart.bing.presenter.MainPresenter;
import com.smart.bing.utils.FileUtil;
import com.smart.bing.utils.GsonUtils;
import com.smart.bing.utils.TopSnackbarPermissionHelper;
import com.smart.bing.view.TipsDialog;
import com.zenravan.ring.R;
import com.web.library.groups.webviewsdk.core.WebViewSdk;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * getPresenter() returns the MainPresenter named here, and most server requests in this class go
 * through it. The exceptions are the LogicalApi calls.
 */
@RequiresPresenter(MainPresenter.class)
public class MainActivity extends BaseActivity<MainPresenter> implements EasyPermissions.PermissionCallbacks {

    NoScrollViewPager viewPage;
    BottomNavigationView navigationView;
    /**
     * The ViewPager index is the position in this list: 0 is MainFragment, 1 SportFragment, 2
     * SleepFragment and 3 AboutFragment.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private MainFragment mainFragment;
    private SportFragment sportFragment;
    private SleepFragment sleepFragment;
    private AboutFragment aboutFragment;
    private WebFragment reportFragment;
    /**
     * Bound device address from the "address" preference, which getInfo overwrites. An empty value
     * makes startSearch skip scanning.
     */
    private String bindAddress ;
    /**
     * The scan callback sets this when the bound address is seen while MainFragment is in its
     * reset flow. The 10-second timeout in startSearch reads it to decide whether to schedule
     * another search.
     */
    private boolean isFindDevice=false;

    /**
     * Static, so shared by every instance. It is set only when the firmware update dialog is
     * offered. It is cleared at the start of each VERSION reply, on connection failure, at 100%
     * OTA progress and on OTA completion.
     */
    public static boolean isNewVersion = false;
    /**
     * Separate from showProgressDialog. It shows app download and OTA progress via showFirst, and
     * each showFirst call replaces the text.
     */
    public SimpleLoadingDialog mSimpleLoadingDialog;
    /**
     * Version offered in the last firmware dialog. MsgReceiver sends it with the DFU outcome log.
     */
    private String deviceNewVersion;
    /**
     * Receiver for DFU progress broadcasts. dfuUpData replaces it each time, and onDestroy
     * unregisters it.
     */
    private MsgReceiver msgReceiver;
    /**
     * Last parsed app update info. Permission code 200 downloads from its path and does nothing
     * while it is null.
     */
    private AppVersionBean appVersionBean;
    private BasePopupView popupView;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only two actions are acted on. The custom unknown-command broadcast closes the
            // progress dialog with the first_connect toast, and adapter state changes go to
            // MainFragment.
            String action = intent.getAction();
            if ("lm.UNKNOWN_COMMAND".equalsIgnoreCase(action)) {
                dismissProgressDialog();
                ToastUtils.show(getString(R.string.first_connect));
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // EXTRA_STATE defaults to 0, which matches no case, so a broadcast without the
                // extra is ignored. 12 and 10 are the platform's BluetoothAdapter.STATE_ON and
                // STATE_OFF values.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (state) {
                    case 12:
                        // isAdded keeps the call from reaching a fragment that is not attached to
                        // this activity.
                        if (mainFragment != null && mainFragment.isAdded()) {
                            mainFragment.openBluetooth();
                        }
                        break;

                    case 10:
                        if (mainFragment != null && mainFragment.isAdded()) {
                            mainFragment.closeBluetooth();
                        }
                        break;
                }
            }
        }
    };
    private BluetoothAdapter.LeScanCallback leScanCallback =
            new BluetoothAdapter.LeScanCallback() {

                @Override
                public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] bytes) {
                    // Every seen address is added once to the app-wide found-devices list, bound
                    // device or not, and duplicates are skipped by the contains check.
                    if (bluetoothDevice == null)
                        return;
                    Log.d("searchDevices", "onReceive str: " + bluetoothDevice.getAddress());
                    String str = bluetoothDevice.getAddress();
                    if (!App.getInstance().getFoundDevices().contains(str)) {
                        App.getInstance().getFoundDevices().add(str);
                    }
                    // A match counts only while MainFragment is in its reset flow (isFromReset).
                    // Then the connecting dialog from startSearch closes and the fragment
                    // reconnects. The scan itself keeps running until the startSearch timeout
                    // stops it.
                    if (bindAddress.equals(str)&&mainFragment.isFromReset){
                        isFindDevice=true;
                        dismissProgressDialog();

                        if (mainFragment != null && mainFragment.isAdded()) {
                            mainFragment.resetConnect();
                        }
                    }
                }
            };

    @Override
    public void initViews(Bundle savedInstanceState) {
        mSimpleLoadingDialog = new SimpleLoadingDialog(this);
        viewPage = findViewById(R.id.view_page);
        navigationView = findViewById(R.id.nav_view);

        // If system location is off, the user is sent to its settings. Setup below continues
        // without waiting for the user to return.
        if (!LocationServiceUtils.isOpenLocService(MainActivity.this)) {
            LocationServiceUtils.gotoLocServiceSettings(MainActivity.this);
        }
        mainFragment = new MainFragment();
        sportFragment = new SportFragment();
        sleepFragment = new SleepFragment();
        aboutFragment = new AboutFragment();
        reportFragment = new WebFragment();

        fragmentList.add(mainFragment);
        fragmentList.add(sportFragment);
        fragmentList.add(sleepFragment);
        fragmentList.add(aboutFragment);


        BaseViewPagerAdapter pagerAdapter = new BaseViewPagerAdapter(fragmentList, getSupportFragmentManager());
        // An offscreen limit equal to the page count keeps every page's views created while
        // another tab is shown. The direct fragment calls elsewhere in this class therefore reach
        // live views.
        viewPage.setOffscreenPageLimit(fragmentList.size());
        viewPage.setAdapter(pagerAdapter);
        // A null tint list keeps each menu icon's own colours instead of the default selection
        // tint.
        navigationView.setItemIconTintList(null);
        viewPage.setCurrentItem(0, false);
        // Maps bottom menu items to pager positions with no scroll animation. Returning true marks
        // the tapped item as selected.
        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                if (item.getItemId() == R.id.menu_item1) {
                    viewPage.setCurrentItem(0, false);
                } else if (item.getItemId() == R.id.menu_item2) {
                    viewPage.setCurrentItem(1, false);
                } else if (item.getItemId() == R.id.menu_item3) {
                    viewPage.setCurrentItem(2, false);
                } else if (item.getItemId() == R.id.menu_item5) {
                    viewPage.setCurrentItem(4, false);
                }
                return true;
            }
        });
        // One receiver handles the SDK's custom unknown-command broadcast and adapter state
        // changes. It is registered before the permission and scan flow so that state changes
        // during that flow are seen, and onDestroy unregisters it.
        IntentFilter intentFilter = new IntentFilter("lm.UNKNOWN_COMMAND");
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        intentFilter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        intentFilter.addAction("android.bluetooth.device.action.FOUND");
        intentFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
        registerReceiver(broadcastReceiver, intentFilter);
        // Read before initPermissions because the scan callback compares against it. startSearch
        // reads it again because getInfo may rewrite the preference meanwhile.
        bindAddress = PreferencesUtils.getString("address", "");
        initPermissions();
        // These requests do not wait on each other. The three requestConfig keys are the same keys
        // that refreshViewByKey handles.
        getPresenter().checkServerStatus();
        // With no cached user, a default module group is requested. getInfo requests it again
        // later with the real device address and user id.
        if (App.getInstance().getUserInfo()==null)
        getPresenter().moduleGroup("def", 0L);
        getPresenter().mallVipConfig();
        getPresenter().requestConfig("show_expert");
        getPresenter().requestConfig("show_RC");
        getPresenter().requestConfig("show_buyVip");
    }

    /**
     * Runs when the adapter is off (see initPermissions) and asks the user to turn Bluetooth on.
     * On API 31 and later this needs BLUETOOTH_CONNECT; without it the permission is requested
     * with code 1, and onRequestPermissionsResult repeats the enable request once it is granted.
     */
    public void bluetoothAdapterIsEnabled(){
        // 使用隐式意图请求打开蓝牙
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) ==
                PackageManager.PERMISSION_GRANTED) {
            // A negative request code means no onActivityResult is delivered. The outcome shows up
            // only as the ACTION_STATE_CHANGED broadcast handled above.
            startActivityForResult(enableBtIntent, -1);
        }else {
            requestPermissions(new String[]{ Manifest.permission.BLUETOOTH_CONNECT}, 1);
        }
    }

    /**
     * Runs when the adapter is on. It checks the scan permissions: five on API 31 and later (both
     * location ones plus BLUETOOTH_SCAN, CONNECT and ADVERTISE) and the two location ones below.
     * Only when all are held does it start the search; otherwise it shows the top snackbar
     * rationale and requests them with code 100, and permissionSuccess for code 100 checks again
     * before calling startSearch.
     */
    public void bluetoothAdapterIsNotEnabled(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!EasyPermissions.hasPermissions(MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE)){
                TopSnackbarPermissionHelper.getInstance().showTopSnackbarPermissionRequest(
                        this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_CONNECT,
                                Manifest.permission.BLUETOOTH_ADVERTISE},
                        "权限请求",
                        "我们需要位置权限来提供更为准确的蓝牙信息服务",
                        100);
                requestPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_CONNECT,
                                Manifest.permission.BLUETOOTH_ADVERTISE},
                        100
                );
                // Returning here leaves the search to the permission result path, so startSearch
                // does not also run now.
                return;
            }
        } else {
            if (!EasyPermissions.hasPermissions(MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                TopSnackbarPermissionHelper.getInstance().showTopSnackbarPermissionRequest(
                        this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        "权限请求",
                        "我们需要位置权限来提供更为准确的蓝牙信息服务",
                        100);
                requestPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,},
                        100
                );
                return;
            }
        }
        startSearch();
    }

    /**
     * Entry point of the connect flow. A stored refusal skips the whole flow, so once any
     * requested permission is denied, later launches no longer ask. An adapter that is off goes to
     * bluetoothAdapterIsEnabled for the enable request; an adapter that is on goes to
     * bluetoothAdapterIsNotEnabled for the permission check and search.
     */
    public void initPermissions() {
        boolean isRefusePermissions=PreferencesUtils.getBoolean("isRefusePermissions",false);
        if (!isRefusePermissions){
            if (!App.getInstance().getBluetoothAdapter().isEnabled()) {
                bluetoothAdapterIsEnabled();
            }else {
                bluetoothAdapterIsNotEnabled();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted only when the report web page is attached and the pager shows index
        // 3. The web view then navigates back instead of the activity handling the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (reportFragment != null && reportFragment.isAdded() && viewPage.getCurrentItem() == 3) {
                reportFragment.goBack();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the bottom bar again and returns to the first tab. Selecting menu_item1 also fires the
     * navigation listener, which sets the same page.
     */
    public void toHome() {
        navigationView.setVisibility(View.VISIBLE);
        navigationView.setSelectedItemId(R.id.menu_item1);
        viewPage.setCurrentItem(0, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    /**
     * Reloads the bound address and, when one exists, runs a scan cycle. It scans for 10 seconds
     * with the connecting dialog shown, then stops, updates MainFragment's bind status and, unless
     * the device was found and MainFragment reports a successful connection, calls itself again 5
     * seconds later. The loop repeats every 15 seconds until both conditions hold or onDestroy
     * removes the pending callbacks; an empty address starts no loop.
     */
    private void startSearch() {
        bindAddress = PreferencesUtils.getString("address", "");
        // When no token is held yet, XXPermissions asks for the Bluetooth and storage groups. A
        // grant restarts the scan; a denial stores isRefusePermissions, so initPermissions stops
        // asking on later launches.
        if (!ctx.isFinishing() && !bindAddress.isEmpty() && !BLEUtils.isGetToken()) {
            XXPermissions.with(ctx).permission(Permission.Group.BLUETOOTH).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {

                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // Stopping first ends any scan already using this callback before a new one
                    // starts with it.
                    BLEUtils.stopLeScan(ctx, leScanCallback);
                    BLEUtils.startLeScan(ctx, leScanCallback);
                }
                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    ToastUtils.show(getResources().getString(R.string.err_permission_no_have));
                    PreferencesUtils.putBoolean("isRefusePermissions",true);
                }
            });
        }
        if (!bindAddress.isEmpty()) {
            BLEUtils.stopLeScan(this, leScanCallback);
            BLEUtils.startLeScan(this, leScanCallback);
            showProgressDialog(getString(R.string.connecting));
            // The delayed steps are posted on handler so that onDestroy can cancel them with
            // removeCallbacksAndMessages.
            Handler handler = MainActivity.this.handler;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mainFragment.setBindStatus();
                    BLEUtils.stopLeScan(MainActivity.this, leScanCallback);
                    dismissProgressDialog();
                    // Either condition failing reschedules the search. For example, if the device
                    // was seen (isFindDevice true) but isConnectSuccessful is still false, another
                    // 15-second cycle starts.
                    if (!isFindDevice||!mainFragment.isConnectSuccessful) {
                        Handler handler = MainActivity.this.handler;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startSearch();
                            }
                        }, 5000);
                    }
                }
            }, 10000);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied entry stores isRefusePermissions. An empty grantResults array counts as
        // granted because verifyPermissions finds nothing to reject.
        if (!verifyPermissions(grantResults)) {
            PreferencesUtils.putBoolean("isRefusePermissions",true);
        }
        // Code 1 comes from bluetoothAdapterIsEnabled. With BLUETOOTH_CONNECT now granted, the
        // enable dialog is shown; without it, the method returns here.
        if (requestCode==1){
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivityForResult(enableBtIntent, -1);
        }
        // Closes the rationale snackbar that accompanies the code 100 request once the system
        // dialog has answered.
        if (TopSnackbarPermissionHelper.getInstance().snackbar != null)
            TopSnackbarPermissionHelper.getInstance().snackbar.dismiss();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial reported through EasyPermissions stores the same refusal flag that
        // initPermissions checks.
        PreferencesUtils.putBoolean("isRefusePermissions",true);
    }



    /**
     * Returns false at the first entry that is not PERMISSION_GRANTED, and true for an empty
     * array.
     */
    private boolean verifyPermissions(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        handler.removeCallbacksAndMessages(null);
        BLEUtils.stopLeScan(this, leScanCallback);
        BLEUtils.disconnectBLE(this);
        if (msgReceiver != null)
            unregisterReceiver(msgReceiver);
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener);

        WebViewSdk.getInstance().clear();
        WebViewSdk.getInstance().clearCookie();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isOnPause=false;
        // Requests user info on every return to the screen. With a token held, it also asks for
        // the step count, and stepCount then continues to the battery and key-test requests unless
        // isGet is set.
        getPresenter().getInfo();
        if (BLEUtils.isGetToken()) {
            LmAPI.STEP_COUNTING();
        }
    }


    @Override
    public void lmBleConnecting(int status) {
        showProgressDialog(getString(R.string.connecting));
        Log.e("lmBleConnecting", "连接中。。。。");
        super.lmBleConnecting(status);
        if (mainFragment != null) {
            mainFragment.lmBleConnecting(status);
        }
    }

    @Override
    public void lmBleConnectionSucceeded(int status) {
        super.lmBleConnectionSucceeded(status);
        dismissProgressDialog();

        Log.e("lmBleConnecting", "连接成功");
        if (mainFragment != null) {
            mainFragment.connectionSucceeded();
        }
    }

    @Override
    public void lmBleConnectionFailed(int status) {
        super.lmBleConnectionFailed(status);
        dismissProgressDialog();
        Log.e("lmBleConnecting", "连接失败");
        // A failed connection also clears the static isNewVersion flag.
        isNewVersion = false;
        if (mainFragment != null) {
            mainFragment.connectionFailed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
        }

    }

    @Override
    public void syncTime(byte success) {
        LmAPI.GET_VERSION((byte) 0);
        if (success == 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    isGet = false;
                    LmAPI.STEP_COUNTING();
                }
            }, 300);
        }
    }

    @Override
    public void stepCount(byte[] distance) {

        // The step value is decoded from the raw reply bytes by BitOperator. MainFragment gets it
        // only when attached; SportFragment gets it whenever it exists.
        int step = new BitOperator().byteToInteger(distance);
        Log.e("stepCount", "stepCount：" + step);
        if (mainFragment != null && mainFragment.isAdded()) {
            mainFragment.setStep(step);
        }
        if (sportFragment != null) {
            sportFragment.setStep(step);
        }
        // isGet is true only after getStepHis, a user-requested refresh that ends at the step
        // reply. Otherwise the chain goes on to the battery query.
        if (isGet) {
            dismissProgressDialog();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LmAPI.GET_BATTERY((byte) 0);
                }
            }, 300);
        }
    }
    @Override
    public void onKeyTest(byte[] data) {
        // Result codes 1 to 6 select a message string. Any other value, including 0, keeps strId
        // at -1 and shows nothing.
        int state = new BitOperator().byteToInteger(data);
        Logger.show("TAG", "===原始数据  解析 onKeyTest " + state);
        int strId = -1;
            if (state == 1) {
                strId = R.string.dialog_tips_errType1;
            } else if (state == 2) {
                strId = R.string.dialog_tips_errType2;
            } else if (state == 3) {
                strId = R.string.dialog_tips_errType3;
            } else if (state == 4) {
                strId = R.string.dialog_tips_errType4;
            } else if (state == 5) {
                strId = R.string.dialog_tips_errType5;
            }else if (state == 6) {
                strId = R.string.dialog_tips_errType6;
            }
        if (strId != -1) {
            final int finalStrId = strId;
            // runOnUiThread puts dialog creation on the main thread whichever thread delivers this
            // callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final TipsDialog dialog = new TipsDialog(MainActivity.this);
                    dialog.setCommitClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setDialogTitle(R.string.hint);
                    dialog.setDialogMsg(finalStrId);
                    dialog.show();
                }
            });
        }

    }




    public static int byteToInt2(byte[] bytes) {
        return (bytes[0] << 24) + (bytes[1] << 16);
    }

    @Override
    public void battery(byte level, byte charging) {
        if (mainFragment != null) {
            mainFragment.setBattery(level, charging);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LmAPI.ONE_KEY_TEST();
            }
        }, 300);
    }

    /**
     * Parses the app update reply and always shows the download dialog, because no version
     * comparison is made here.
     */
    public void checkSoftVersion(String data) {
        Logger.show("###########", "checkSoftVersion=" + data);
        appVersionBean = App.getInstance().getGson().fromJson(data, AppVersionBean.class);
        showUploadRing(appVersionBean);
    }


    /**
     * Confirming downloads the package through DownloadFile with the loading dialog shown, then
     * installs from the returned path. On error the dialog closes with a toast. The version is
     * formatted into the find_new_version text.
     */
    private void showUploadRing(AppVersionBean appVersionBean) {
        final TipsDialog dialog = new TipsDialog(this);
        dialog.setCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mSimpleLoadingDialog.showFirst(getString(com.lm.library.R.string.loading));
                DownloadFile.getInstance().downloadFile(ctx, appVersionBean.getPath(), new DownLoadCallback() {
                    @Override
                    public void success(String path) {
                        mSimpleLoadingDialog.dismiss();
                        AppUtils.installApp(ctx, path);
                    }

                    @Override
                    public void error() {
                        ToastUtils.show(getString(R.string.downloading_app_failed));
                        mSimpleLoadingDialog.dismiss();
                    }
                });
            }
        });
        dialog.setDialogTitle(getRsString(R.string.hint));
        dialog.setDialogMsg(String.format(getString(R.string.find_new_version), appVersionBean.getVersion()));
        dialog.show();
    }

    /**
     * Builds an alert whose body is a TextView with two labelled addresses, each made clickable by
     * a span over its exact character range. The offsets depend on the text: the first label with
     * its colon and space is 13 characters and its address 56 characters, giving 13 to 69. After
     * the newline, the second 13-character label covers 70 to 82 and its 60-character address 83
     * to 143, so any edit to the text means recomputing these offsets.
     */
    public void showAlertDialogWithLink(Context context) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(getRsString(R.string.download_links)); // 设置标题

        // 创建包含链接的 SpannableString
        SpannableString spannableString = new SpannableString("yingyongbao: https://sj.qq.com/appdetail/com.smart.bing?source=common" + "\n" + "Google Play: https://play.google.com/store/apps/details?id=com.smart.bing");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openUrl(context, "https://sj.qq.com/appdetail/com.smart.bing?source=common");
            }
        };
        spannableString.setSpan(clickableSpan1, 13, 69, 0);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openUrl(context, "https://play.google.com/store/apps/details?id=com.smart.bing");
            }
        };
        spannableString.setSpan(clickableSpan2, 83, 143, 0);

        TextView messageTextView = new TextView(context);
        messageTextView.setText(spannableString);
        // Without LinkMovementMethod, taps on the ClickableSpans are not dispatched.
        messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        messageTextView.setGravity(Gravity.CENTER); // 使文本居中
        messageTextView.setLinkTextColor(Color.BLUE); // 设置链接颜色为蓝色

        // 设置文本内边距
        float density = context.getResources().getDisplayMetrics().density;
        // For example, at density 2.75 this gives (int) 44.0 = 44 px on left, top and right. The
        // bottom padding stays 0.
        int margin = (int) (16 * density); // 16dp 转换为像素
        Logger.show("YUHU---","padding = "+margin);
        messageTextView.setPadding(margin, margin, margin, 0);

        // 设置包含链接的自定义视图
        builder.setView(messageTextView);

        builder.setPositiveButton("OK", (dialog, which) -> {
        });
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Opens the URI in whatever app handles ACTION_VIEW. If no app handles it, startActivity
     * throws ActivityNotFoundException.
     */
    private void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    @Override
    public void permissionSuccess(int requestCode) {
        // Code 100 is the scan-permission request from bluetoothAdapterIsNotEnabled. The
        // permissions are checked again for the running API level, and startSearch runs only when
        // all are held.
        if (requestCode == 100) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (checkPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_ADVERTISE})) {
                    startSearch();
                }
            } else {
                if (checkPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION})) {
                    startSearch();
                }
            }
        }
        // Code 200 downloads the APK from the last parsed app version and does nothing while no
        // version has been parsed.
        if (requestCode == 200) {
            if (appVersionBean != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    downApk(appVersionBean.getPath());
                } else downApk(appVersionBean.getPath());
            }

        }
    }

    /**
     * Queues a system DownloadManager job into the public directory named by FileUtil, with a
     * notification shown while it runs and after it completes. The file name is the text after the
     * last slash plus .apk, so a path ending in /ring_v2 saves ring_v2.apk. A string with no slash
     * is used whole, because lastIndexOf returns -1 and substring(0) is taken.
     */
    private void downApk(String download) {//下载任务
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(download));
        request.setDestinationInExternalPublicDir(FileUtil.getSDPath(getApplicationContext(), ""), download.substring(download.lastIndexOf("/") + 1) + ".apk");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadManager.enqueue(request);
    }

    /**
     * The reply text is only logged. Receiving it is what starts the app update check in
     * initUpdate.
     */
    public void checkServerStatus(String data) {
        Logger.show("#####", "checkServerStatus=" + data);
        initUpdate();
    }

    /**
     * Ends by asking the presenter to check for an app update, passing the installed version from
     * ToolsUtils.
     */
    private void initUpdate() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        DownLoadCompleteReceiver receiver = new DownLoadCompleteReceiver();
        registerReceiver(broadcastReceiver, filter);
        // 检测更新
        getPresenter().checkAppVersion(ToolsUtils.getVersion(getApplicationContext()));
    }

    @Override
    public void VERSION(byte status, String value) {
        isNewVersion = false;
        Logger.show(TAG, "version=" + value);
        if (status == 0) {
            OtaApi.checkVersion(value, new VersionCallback() {
                @Override
                public void success(String version) {
                    if (!StringUtils.isEmpty(version)) {
                        setVersionType(1);//获取版本成功
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {//显示升级对话框
                                if (versionType == 3 || versionType == 1) {
                                    isNewVersion = true;
                                    showUploadRing(version);
                                }
                                setVersionType(0);
                            }
                        });

                    }
                }

                @Override
                public void error() {
                    if (versionType == 3 || versionType == 2) {
                        ToastUtils.show(getString(R.string.new_version));
                    }
                    setVersionType(0);
                }
            });
            // The software version is written to the device bean first so that the upload below
            // carries the new value. Both lines need a device set in the device bean.
            App.getInstance().getDeviceBean().setSoftwareVersion(value);
            updateDeviceInfo(App.getInstance().getDeviceBean().getDevice().getAddress(),
                    App.getInstance().getDeviceBean().getDevice().getName(),
                    App.getInstance().getDeviceBean().getBattery(),
                    App.getInstance().getDeviceBean().getHardwareVersion(),
                    App.getInstance().getDeviceBean().getSoftwareVersion());

        }

    }

    /**
     * Confirm dialog with an empty cancel label and a cancel listener that does nothing.
     * Confirming finishes every activity tracked by ActManager and ends the process with
     * System.exit(0).
     */
    public void closeApp() {
        popupView= new XPopup.Builder(this)
                .asConfirm(getRsString(R.string.hint), "服务停止，请联系管理员",
                        "",
                        "点击退出",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ActManager.getAppManager().finishAllActivity();
                                System.exit(0);
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        }, true)
                .show();
    }

    /**
     * isGet marks a user-requested step refresh: getStepHis sets it and syncTime clears it.
     */
    boolean isGet;
    /**
     * isOnPause follows onPause and onResume, and getSportHis checks it so it opens no screen
     * while the activity is in the background.
     */
    boolean isOnPause;

    /**
     * Starts a heart-rate measurement with a progress dialog; progress 100 closes the dialog.
     * resultData caches the latest values and shows them. success stores one record with heart
     * rate, variability, stress index and temperature, then uploads that record alone. Error codes
     * 0, 2 and 4 close the dialog with a message; other codes leave it open.
     */
    public void getHeartRota() {
        showProgressDialog(getString(R.string.Measuring_heart_rate));
        LmAPI.GET_HEART_ROTA((byte) 1, new IHeartListener() {
            private int heart;
            private int yaLi;
            private int heartRota;
            private int temp;

            @Override
            public void progress(int i) {
                setMessage(getString(R.string.Measuring_heart_rate) + String.format("%02d%%", i));
                if (i == 100) {
                    dismissProgressDialog();
                    ToastUtils.show(getString(R.string.test_complete));
                }

            }

            @Override
            public void resultData(int i, int heartRota, int yaLi, int temp) {
                this.heart = i;
                this.heartRota = heartRota;
                this.yaLi = yaLi;
                this.temp = temp;
                if (mainFragment != null) {
                    mainFragment.heartAndRota(i, heartRota, yaLi, temp);
                }
            }

            @Override
            public void error(int i) {
                switch (i) {
                    case 0:
                        dismissProgressDialog();
                        ToastUtils.show(getString(R.string.test_check_err_1));
                        break;
                    case 2:
                        dismissProgressDialog();
                        ToastUtils.show(getString(R.string.test_check_err_2));
                        break;
                    case 4:
                        dismissProgressDialog();
                        ToastUtils.show(getString(R.string.test_check_err_3));
                        break;
                }
            }

            @Override
            public void success() {
                // Clearing first makes readyUploadData send only this record, not anything left
                // over from an earlier sync.
                uploadHistoryData.clear();
                HistoryDataBean historyDataBean = new HistoryDataBean();
                historyDataBean.setMac(BLEUtils.mac);
                // The timestamp is in whole seconds: for example, 12345678 ms becomes 12345.
                historyDataBean.setTime(System.currentTimeMillis() / 1000);
                historyDataBean.setHeartRate(heart);
                historyDataBean.setHeartRateVariability(heartRota);
                historyDataBean.setStressIndex(yaLi);
                historyDataBean.setTemperature(temp);
                historyDataBean.setSleepType((byte) 0);
                DataApi.instance.insertBatch(historyDataBean);
                uploadHistoryData.add(historyDataBean);
                readyUploadData();
                if (mainFragment != null) {
                    mainFragment.setHistory();
                }
            }

            @Override
            public void waveformData(byte flag, byte index, byte[] data) {

            }
        });

    }

    public void setRESET() {
        LmAPI.RESET();
    }

    public void setReName(String name) {
        LmAPI.RE_NAME(name);
    }

    @Override
    public void reName(byte status) {
        if (status == 0) {
            ToastUtils.show(getString(R.string.tips_rename_failed));
        } else {
            PreferencesUtils.putString("name", aboutFragment.getName());
            if (mainFragment != null && mainFragment.isAdded()) {
                mainFragment.setTextName(aboutFragment.getName());
            }
            ToastUtils.show(getString(R.string.tips_rename_succeed));
        }
    }

    public void checkVERSION() {
        LmAPI.GET_VERSION((byte) 0);
    }

    /**
     * Same flow as getHeartRota for the Q2 command. The saved record carries blood oxygen, heart
     * rate and temperature, and error codes 0, 2 and 4 close the dialog with a message.
     */
    public void getQ2() {
        showProgressDialog(getString(R.string.Measuring_heart_rate));
        LmAPI.GET_HEART_Q2((byte) 1, new IQ2Listener() {

            private int heart;
            private int q2;
            private int temp;

            @Override
            public void progress(int i) {
                setMessage(getString(R.string.Measuring_heart_rate) + String.format("%02d%%", i));
                if (i == 100) {
                    dismissProgressDialog();
                    ToastUtils.show(getString(R.string.test_complete));
                }
            }

            @Override
            public void resultData(int i, int q2, int temp) {
                Log.d(TAG, "resultData: "+q2);
                this.heart = i;
                this.q2 = q2;
                this.temp = temp;
                if (mainFragment != null) {
                    mainFragment.updateData(i, q2, temp);
                }
            }

            @Override
            public void error(int i) {
                switch (i) {
                    case 0:
                        dismissProgressDialog();
                        ToastUtils.show(getString(R.string.test_check_err_1));
                        break;
                    case 2:
                        dismissProgressDialog();
                        ToastUtils.show(getString(R.string.test_check_err_2));
                        break;
                    case 4:
                        dismissProgressDialog();
                        ToastUtils.show(getString(R.string.test_check_err_3));
                        break;
                }
            }

            @Override
            public void success() {
                uploadHistoryData.clear();
                HistoryDataBean historyDataBean = new HistoryDataBean();
                historyDataBean.setMac(BLEUtils.mac);
                historyDataBean.setTime(System.currentTimeMillis() / 1000);
                historyDataBean.setBloodOxygen(q2);
                historyDataBean.setHeartRate(heart);
                historyDataBean.setTemperature(temp);
                historyDataBean.setSleepType((byte) 0);
                DataApi.instance.insertBatch(historyDataBean);
                uploadHistoryData.add(historyDataBean);
                readyUploadData();
                if (mainFragment != null) {
                    mainFragment.setHistory();
                }
            }

            @Override
            public void waveformData(byte flag, byte index, byte[] data) {

            }

        });
    }

    /**
     * Reads temperature with the progress dialog, counting readings into its message. Each reading
     * removes and re-posts message 0 on mHandler, so the dialog closes 3 seconds after the last
     * reading. A reading goes to MainFragment only if it is above 2000 and differs from the last
     * one passed on; a repeat of that value closes the dialog at once. For example, 3650 then
     * 3650: the first is shown and kept in first, and the second closes the dialog; 1800 is
     * neither shown nor closes it.
     */
    public void READ_TEMP() {
        showProgressDialog(getString(R.string.Measuring_heart_rate));
        LmAPI.READ_TEMP(new ITempListener() {
            private int temp;
            int first = -1;
            int progress = 0;

            @Override
            public void resultData(int i) {
                this.temp = i;
                com.lm.sdk.utils.Logger.show("YUHU---", "temp： " + i);
                mHandler.removeMessages(0);
                progress++;
                setMessage(progress + getString(R.string.Measuring_temp));
                if (mainFragment != null && first != i) {
                    if (i > 2000) {
                        mainFragment.setTemp(i);
                        first = i;
                    }
                } else {
                    dismissProgressDialog();
                }
                mHandler.sendEmptyMessageDelayed(0, 3000);
            }

            @Override
            public void error(int value) {
                // The error path removes the pending auto-close, so only codes 2 to 5 close the
                // dialog, each with its own message. Every error value is appended to ringData.txt
                // first.
                mHandler.removeMessages(0);
                ImageSaverUtil.saveLogToStorage(getApplication(), "温度回值：" + value, "ringData.txt", true);
                switch (value) {
                    case 2:
                        dismissProgressDialog();
                        ToastUtils.show(getString(R.string.test_check_err_1));
                        break;
                    case 3:
                        dismissProgressDialog();
                        ToastUtils.show(getString(R.string.test_check_err_3));
                        break;
                    case 4:
                        com.lm.sdk.utils.Logger.show("YUHU---", "case 4");
                        dismissProgressDialog();
                        ToastUtils.show(getString(R.string.test_check_err_2));
                        break;
                    case 5:
                        com.lm.sdk.utils.Logger.show("YUHU---", "case 5");
                        dismissProgressDialog();
                        ToastUtils.show(getString(R.string.temp_failed));
                        break;
                }
            }

            @Override
            public void success() {
                // Stores a temperature-only record from the last reading and uploads it alone.
                dismissProgressDialog();
                ToastUtils.show(getString(R.string.test_complete));
                uploadHistoryData.clear();
                HistoryDataBean historyDataBean = new HistoryDataBean();
                historyDataBean.setMac(BLEUtils.mac);
                historyDataBean.setTime(System.currentTimeMillis() / 1000);
                historyDataBean.setTemperature(temp);
                historyDataBean.setSleepType((byte) 0);
                DataApi.instance.insertBatch(historyDataBean);
                uploadHistoryData.add(historyDataBean);
                readyUploadData();
                if (mainFragment != null) {
                    mainFragment.setHistory();
                }
            }
        });
    }

    public void getStepHis() {
        // isGet is set before the request so stepCount closes the dialog instead of continuing to
        // the battery query. Without a token, only the flag is set.
        isGet = true;
        if (BLEUtils.isGetToken()) {
            showProgressDialog(getString(R.string.Measuring_heart_rate));
            LmAPI.STEP_COUNTING();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isOnPause=true;
    }
    boolean isFirst = true;
    /**
     * Main-looper handler shared by the startSearch retry loop, the 300 ms command-chain delays
     * and the history watchdog. Message 153 fires when READ_HISTORY has had no progress for 4
     * seconds: it shows the ring_error_clean prompt, stores isClean and disconnects. Neither
     * prompt button does anything more.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what==153){
                popupView = new XPopup.Builder(MainActivity.this)
                        .asConfirm(getRsString(R.string.hint), getString(R.string.ring_error_clean),
                                getString(R.string.cancel),
                                getRsString(R.string.confirm),
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {

                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                    }
                                }, true)
                        .show();
                PreferencesUtils.putBoolean("isClean",true);
                BLEUtils.disconnectBLE(MainActivity.this);
            }
        }
    };
    /**
     * Handler on the looper of the thread that constructs the activity, used only by READ_TEMP.
     * Any message closes the progress dialog. Returning false lets the handler's own handleMessage
     * run as well.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            dismissProgressDialog();
            return false;
        }
    });
    /**
     * Records for the next upload. Each single measurement clears it and adds one record;
     * READ_HISTORY clears it and fills it with every synced record.
     */
    List<HistoryDataBean> uploadHistoryData = new ArrayList<>();

    /**
     * Pulls stored records from the device, passing count through to the SDK. Each progress
     * callback adds the record, logs it to command.txt, shows the percentage and re-arms the
     * 4-second watchdog message 153, so a stalled sync triggers the clean prompt. Success or error
     * cancels the watchdog. Success also refreshes MainFragment, reads sleep data and uploads the
     * whole batch, and both outcomes go on to getSportHis.
     */
    public void READ_HISTORY(byte count) {
        uploadHistoryData.clear();
        LmAPI.READ_HISTORY(count, new IHistoryListener() {
            @Override
            public void error(int value) {
                handler.removeMessages(153);
                dismissProgressDialog();
                getSportHis();
            }

            @Override
            public void success() {
                handler.removeMessages(153);
                dismissProgressDialog();
                mainFragment.setHistory();
                mainFragment.initLineChart();
                getSportHis();
                mainFragment.readSleepData();
                readyUploadData();
            }

            @Override
            public void progress(double i, HistoryDataBean bean) {
                uploadHistoryData.add(bean);
                handler.removeMessages(153);
                ImageSaverUtil.saveLogToStorage(MainActivity.this,"解析数据=" + App.getInstance().getGson().toJson(bean), "command.txt", true);
                // The cast truncates: 37.9 shows as 37%.
                setMessage(getString(R.string.sync_data) + (int) i + "%");
                handler.sendEmptyMessageDelayed(153,4000);
                if (sportFragment != null) {
                }
            }
        });
    }

    /**
     * Sends uploadHistoryData to the presenter and to LogicalApi. However LogicalApi finishes,
     * uploadHistory then resends any stored failed records. Both calls read the device bean's
     * address, so a device must be set.
     */
    private void readyUploadData() {
        getPresenter().uploadHistory(App.getInstance().getDeviceBean().getDevice().getAddress(), uploadHistoryData);
        LogicalApi.updateHistoryDataToServer(App.getInstance().getDeviceBean().getDevice().getAddress(), uploadHistoryData, new IWebHistoryResult() {
            @Override
            public void updateHistoryFinish() {
                uploadHistory("", true);
            }

            @Override
            public void serviceError(String s) {
                uploadHistory("", true);
            }
        });

    }

    /**
     * Looks for an unfinished sport session today and reopens its screen. It returns when paused,
     * without user info, with no records, or when the newest record's state is 2 or 3. Otherwise
     * the last record with state 1 gives the start time in seconds, and SportInfoActivity opens if
     * less than 7200 s (two hours) have passed. For example, start 1000 and now 5000 gives 4000 s,
     * so it opens; now 9000 gives 8000 s and nothing opens.
     */
    private void getSportHis() {
        if (isOnPause || App.getInstance().getUserInfo() == null)return;
        String time = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);
        LmAPI.databaseModel.findAllSrcSport(time, App.getInstance().getUserInfo().getDevices(), new RoomCallback<HisSportData>() {
            @Override
            public void OnResult(int i, HisSportData allData, List<HisSportData> list) {
                if (list==null||list.size()==0)return;
                if (list.get(list.size()-1).getSportState()==2||list.get(list.size()-1).getSportState()==3)return;
                long start=0;
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getSportState()==1){
                        start=list.get(j).getTimeLong();
                    }
                }
                if (start<=0)return;
                long end = System.currentTimeMillis() / 1000;
                long sport = end - start;
                if (sport < 60 * 60 * 2) {
                    IntentUtils.startActivity(MainActivity.this, SportInfoActivity.class);
                }
            }
        });
    }

    /**
     * Measures while the device streams waveform strings, which are appended in arrival order. On
     * success, the whole waveform goes to LogicalApi with type 1. The returned systolic and
     * diastolic strings are parsed with Integer.parseInt, so a non-numeric value throws, and the
     * record is stored and uploaded alone. error, stop and serviceError each just close the
     * dialog.
     */
    public void measureBloodPressure() {
        showProgressDialog(getString(R.string.Measuring_heart_rate));
        LmAPI.GET_BLOOD_PRESSURE(new IBloodPressureAPPListener() {

            private int high;
            private int low;
            int first = -1;
            int progress = 0;
            String waveDatas="";

            @Override
            public void progress(int i) {
                progress = i;
                setMessage(getString(R.string.Measuring_heart_rate) + String.format("%02d%%", i));
            }

            @Override
            public void resultData(int flag, int systolicBloodPressure, int diastolicBloodPressure) {
                high = systolicBloodPressure;
                low = diastolicBloodPressure;
            }
            @Override
            public void waveformData(int flag, int index, String data) {
                waveDatas += data;
            }

            @Override
            public void error(int i) {
                dismissProgressDialog();

            }

            @Override
            public void success() {
                LogicalApi.getBloodPressureWithWaveform(BLEUtils.mac, waveDatas, 1, new IWebBloodPressureResult() {
                    @Override
                    public void bloodPressureResult(String diastolicBloodPressure, String systolicBloodPressure) {
                        Log.d(TAG, "diastolic: "+diastolicBloodPressure+"systolic:"+systolicBloodPressure);
                        uploadHistoryData.clear();
                        HistoryDataBean historyDataBean = new HistoryDataBean();
                        historyDataBean.setMac(BLEUtils.mac);
                        historyDataBean.setTime(System.currentTimeMillis() / 1000);
                        historyDataBean.setSystolicPressure(Integer.parseInt(systolicBloodPressure));
                        historyDataBean.setDiastolicPressure(Integer.parseInt(diastolicBloodPressure));
                        historyDataBean.setSleepType((byte) 0);
                        DataApi.instance.insertBatch(historyDataBean);
                        uploadHistoryData.add(historyDataBean);
                        readyUploadData();
                        if (mainFragment != null) {
                            mainFragment.setHistory();
                        }
                        dismissProgressDialog();
                        ToastUtils.show(getString(R.string.test_complete));
                    }

                    @Override
                    public void bloodSugarResult(String bloodSugar) {

                    }

                    @Override
                    public void serviceError(String message) {
                        Log.d(TAG, "serviceError: "+message);
                        dismissProgressDialog();

                    }
                });
            }

            @Override
            public void stop() {
                dismissProgressDialog();

            }

        });
    }

    /**
     * Sends the same blood-pressure command and collects the waveform the same way, but asks
     * LogicalApi for type 2 and handles bloodSugarResult. The value is parsed with
     * Double.parseDouble into a sugar-only record. After the history refresh, MainFragment's list
     * adapter is notified too.
     */
    public void measureBloodSugar() {
        showProgressDialog(getString(R.string.Measuring_heart_rate));
        LmAPI.GET_BLOOD_PRESSURE(new IBloodPressureAPPListener() {
            int progress = 0;
            String waveDatas="";
            @Override
            public void progress(int i) {
                progress = i;
                setMessage(getString(R.string.Measuring_heart_rate) + String.format("%02d%%", i));
            }

            @Override
            public void resultData(int flag, int i, int i1) {
            }
            @Override
            public void waveformData(int flag, int index, String data) {
                waveDatas += data;
            }

            @Override
            public void error(int i) {
                dismissProgressDialog();

            }

            @Override
            public void success() {
                LogicalApi.getBloodPressureWithWaveform(BLEUtils.mac, waveDatas, 2, new IWebBloodPressureResult() {
                    @Override
                    public void bloodPressureResult(String diastolicBloodPressure, String systolicBloodPressure) {
                        Log.d(TAG, "diastolic: "+diastolicBloodPressure+"systolic:"+systolicBloodPressure);

                    }

                    @Override
                    public void bloodSugarResult(String bloodSugar) {
                        uploadHistoryData.clear();
                        HistoryDataBean historyDataBean = new HistoryDataBean();
                        historyDataBean.setMac(BLEUtils.mac);
                        historyDataBean.setTime(System.currentTimeMillis() / 1000);
                        historyDataBean.setBloodSuger(Double.parseDouble(bloodSugar));
                        historyDataBean.setSleepType((byte) 0);
                        DataApi.instance.insertBatch(historyDataBean);
                        uploadHistoryData.add(historyDataBean);
                        readyUploadData();
                        if (mainFragment != null) {
                            mainFragment.setHistory();
                            mainFragment.quickAdapter.notifyDataSetChanged();
                        }
                        dismissProgressDialog();
                        ToastUtils.show(getString(R.string.test_complete));
                    }

                    @Override
                    public void serviceError(String message) {
                        Log.d(TAG, "serviceError: "+message);
                        dismissProgressDialog();

                    }
                });


            }

            @Override
            public void stop() {
                dismissProgressDialog();

            }

        });
    }

    /**
     * Firmware update dialog. On confirm, an RSSI below -60 dBm or a battery bar under 50 blocks
     * the update with a tip; for example, -72 shows tips_rssi_low. Otherwise, versions starting
     * with 1 or 2 update through OtaApi, with progress in mSimpleLoadingDialog, and any other
     * version uses the DFU service with a file already on storage.
     */
    private void showUploadRing(String version) {
        deviceNewVersion = version;
        // The two strings are joined before formatting, so the version fills the first placeholder
        // in the combined text.
        String updateLog = String.format(getRsString(R.string.find_new_version) + String.format(getRsString(R.string.OTAinit)), version
        );
        popupView = new XPopup.Builder(this)
                .asConfirm(getRsString(R.string.hint),
                            updateLog
                        , new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if (App.getInstance().getDeviceBean().getRssi() < -60) {
                                    final TipsDialog dialog = new TipsDialog(MainActivity.this);
                                    dialog.setCommitClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.setDialogTitle(R.string.hint);
                                    dialog.setDialogMsg(R.string.tips_rssi_low);
                                    dialog.show();
                                } else if (mainFragment != null && mainFragment.tv_device_battery_pro.getProgress()<50) {
                                        final TipsDialog dialog = new TipsDialog(MainActivity.this);
                                        dialog.setCommitClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                        dialog.setDialogTitle(R.string.hint);
                                        dialog.setDialogMsg(R.string.tips_power_low);
                                        dialog.show();
                                } else {
                                        if (version.startsWith("1")||version.startsWith("2")){
                                            mSimpleLoadingDialog.showFirst(getString(R.string.update_init));
                                            BLEUtils.setUpgrade(true);
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mSimpleLoadingDialog.showFirst(getString(R.string.start_update));
                                                }
                                            });
                                            saveBootloaderMac(App.getInstance().getDeviceBean().getDevice().getAddress());
                                            OtaApi.startUpdate(App.getInstance().getDeviceBean().getDevice(), App.getInstance().getDeviceBean().getRssi(), new LmOTACallback() {

                                                @Override
                                                public void onProgress(int code, int progress) {
                                                    Logger.show(TAG, "main onProgress=" + progress+"    "+code);
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mSimpleLoadingDialog.showFirst(getString(R.string.update_ing) + progress + "%");
                                                            if (progress >= 100) {
                                                                isNewVersion = false;
                                                            }
                                                        }
                                                    });

                                                }

                                                @Override
                                                public void onDeviceStateChange(int code) {
                                                }

                                                @Override
                                                public void onComplete()  {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mSimpleLoadingDialog.dismiss();
                                                            Logger.show(TAG, "main  自动连接 onProgress=" + mainFragment+" OtaApi："+OtaApi.isUpgrade());
                                                            viewPage.postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    getPresenter().deviceUpdateLog(version, App.getInstance().getDeviceBean().getDevice().getAddress(),true);
                                                                    if (mainFragment != null) {
                                                                        mainFragment.refreshLayout();
                                                                    }

                                                                }
                                                            }, 2000);
                                                            isNewVersion = false;
                                                        }
                                                    });

                                                }
                                            });
                                        }else {
                                            showProgressDialog(getString(R.string.update_init));
                                            DfuServiceListenerHelper.registerProgressListener(MainActivity.this, mDfuProgressListener);
                                            dfuUpData(App.getInstance().getDeviceBean().getDevice().getAddress(), App.getInstance().getDeviceBean().getDevice().getName());
                                        }

                                }

                            }


                        })

                .show();
    }

    // 将 MAC 地址最后一个字节加 1 后保存
    void saveBootloaderMac(String ret) {
        // Needs six colon-separated hex parts, or split2[5] throws. Only the last part changes,
        // and the addition wraps within one byte: EE:FF becomes EE:00, since 0xFF + 1 = 256 and
        // 256 & 0xFF = 0. The result is stored in upper case under LAST_MAC.
        String[] split2 = ret.split(":");
        String last = split2[5];
        int i1 = Integer.parseInt(last, 16);
        String vir = String.format("%02x", (i1 + 1) & 0xFF);
        PreferencesUtils.putString("LAST_MAC", (ret.substring(0, ret.lastIndexOf(":") + 1) + vir).toUpperCase());
    }

    /**
     * Starts a DFU upload of the file named by OtaApi.fileName under FileUtil's storage path. If
     * the file is missing, the dialog closes with a toast and nothing starts. The path is saved as
     * DOWN_VERSION_FILE and the library's notification channel is created before the service
     * starts. MsgReceiver then listens for com.smart.bing.RECEIVER broadcasts.
     */
    private void dfuUpData(String macAddress, String name) {
        String fileName = FileUtil.getSDPath(getApplication(), OtaApi.fileName);
        Log.d("dfuUpData:", "dfuUpData:" + fileName);
        File file = new File(fileName);
        if (!file.exists()) {
            dismissProgressDialog();
            ToastUtils.show(getString(R.string.dfu_updata_file));
            return;
        }
        PreferencesUtils.putString("DOWN_VERSION_FILE", fileName);
        // Bond is not kept, DFU is not forced, and there are three retries. Packet receipt
        // notifications are off, so the value 12 has no effect while they stay off, and buttonless
        // entry into secure DFU is allowed.
        DfuServiceInitiator starter = new DfuServiceInitiator(macAddress).setDeviceName(name)
                .setKeepBond(false).setForceDfu(false).setNumberOfRetries(3)
                .setPacketsReceiptNotificationsEnabled(false)
                .setPacketsReceiptNotificationsValue(12)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);
        starter.setZip(Uri.fromFile(new File(fileName)), fileName);
        DfuServiceInitiator.createDfuNotificationChannel(getApplicationContext());
        starter.start(getApplicationContext(), DfuService.class);
        // An earlier receiver is unregistered first so that repeated updates do not stack
        // receivers on the same action.
        if (msgReceiver != null)
            unregisterReceiver(msgReceiver);
        msgReceiver = new MsgReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.smart.bing.RECEIVER");
        registerReceiver(msgReceiver, intentFilter);
    }

    /**
     * Registered just before dfuUpData is called. Its callbacks only log; the on-screen progress
     * comes from MsgReceiver.
     */
    private final DfuProgressListener mDfuProgressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDeviceConnecting(final String deviceAddress) {
            super.onDeviceConnecting(deviceAddress);
            Log.e("RxBaseActivity", "onDeviceConnecting = " + deviceAddress);
        }

        @Override
        public void onDeviceConnected(final String deviceAddress) {
            super.onDeviceConnected(deviceAddress);
            Log.e("RxBaseActivity", "onDeviceConnected = " + deviceAddress);
        }

        @Override
        public void onDfuProcessStarting(final String deviceAddress) {
            super.onDfuProcessStarting(deviceAddress);
            Log.e("RxBaseActivity", "onDfuProcessStarting = " + deviceAddress);
        }

        @Override
        public void onDfuProcessStarted(final String deviceAddress) {
            super.onDfuProcessStarted(deviceAddress);
            Log.e("RxBaseActivity", "onDfuProcessStarted = " + deviceAddress);
        }

        @Override
        public void onEnablingDfuMode(final String deviceAddress) {
            super.onEnablingDfuMode(deviceAddress);
            Log.e("RxBaseActivity", "onEnablingDfuMode = " + deviceAddress);
        }

        @Override
        public void onProgressChanged(final String deviceAddress,
                                      final int percent,
                                      final float speed,
                                      final float avgSpeed,
                                      final int currentPart,
                                      final int partsTotal) {
            super.onProgressChanged(deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal);
            Log.e("RxBaseActivity", "onProgressChanged = " + percent);
        }

        @Override
        public void onFirmwareValidating(final String deviceAddress) {
            super.onFirmwareValidating(deviceAddress);
            Log.e("RxBaseActivity", "onFirmwareValidating = " + deviceAddress);

        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            super.onDeviceDisconnecting(deviceAddress);
            Log.e("RxBaseActivity", "onDeviceDisconnecting = " + deviceAddress);
        }

        @Override
        public void onDeviceDisconnected(final String deviceAddress) {
            super.onDeviceDisconnected(deviceAddress);
            Log.e("RxBaseActivity", "onDeviceDisconnected = " + deviceAddress);
        }

        @Override
        public void onDfuCompleted(final String deviceAddress) {
            super.onDfuCompleted(deviceAddress);
            Log.e("RxBaseActivity", "onDfuCompleted = " + deviceAddress);
        }

        @Override
        public void onDfuAborted(final String deviceAddress) {
            super.onDfuAborted(deviceAddress);
            Log.e("RxBaseActivity", "onDfuAborted = " + deviceAddress);
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            super.onError(deviceAddress, error, errorType, message);
            Log.e("RxBaseActivity", "onError = " + message);

        }
    };

    /**
     * Turns the progress extra into dialog text. Zero and above are percentages and -1 to -5
     * select stage messages. -6 logs a successful update and finishes the activity, and -7 logs a
     * failed one. A missing extra reads as 0 and shows 0%.
     */
    public class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int index = intent.getIntExtra("progress", 0);
            if (index == -7) {
                getPresenter().deviceUpdateLog(deviceNewVersion, App.getInstance().getDeviceBean().getDevice().getAddress(), false);
                setMessage(getString(R.string.dfu_updata_state7));
                dismissProgressDialog();
            } else if (index == -6) {
                getPresenter().deviceUpdateLog(deviceNewVersion, App.getInstance().getDeviceBean().getDevice().getAddress(), true);
                setMessage(getString(R.string.dfu_updata_state6));
                dismissProgressDialog();
                IntentUtils.finish(MainActivity.this);
            } else if (index == -5) {
                setMessage(getString(R.string.dfu_updata_state5));
            } else if (index == -4) {
                setMessage(getString(R.string.dfu_updata_state4));
            } else if (index == -3) {
                setMessage(getString(R.string.dfu_updata_state3));
            } else if (index == -2) {
                setMessage(getString(R.string.dfu_updata_state2));
            } else if (index == -1) {
                setMessage(getString(R.string.dfu_updata_state1));
            }else {
                setMessage(getString(R.string.dfu_updata_state) + index + "%...");
            }
        }
    }

    public void getInfo(String data) {
        Log.e("getInfo","-------------------------------------");
        Logger.show(TAG,getClass().getSimpleName(), Log.ERROR);
        // Assumes the parsed UserInfo and its getUser() are non-null; every line below
        // dereferences them.
        UserInfo userInfo = GsonUtils.jsonToBean(data, UserInfo.class);
        App.getInstance().setUserInfo(userInfo);
        InfoBean infoBean = new InfoBean();
        Log.e("getInfo","-----------------1--------------------");
        infoBean.setStepCount(userInfo.getUser().getStepCount());
        infoBean.setBirthday(userInfo.getUser().getBirthday());
        infoBean.setHeight(userInfo.getUser().getHeight());
        Log.e("getInfo","---------2----------------------------");
        infoBean.setSex(userInfo.getUser().getSex());
        infoBean.setWeight(userInfo.getUser().getWeight());
        infoBean.setVipInfo(userInfo.getVipInfo());
        Log.e("getInfo","----------------3---------------------");
        App.getInstance().setInfoBean(infoBean);
        // Overwrites the bound-address preference that startSearch reads, using whatever
        // getDevices returns.
        PreferencesUtils.putString("address", userInfo.getDevices());
        Log.e("getInfo","----------4---------------------------"+viewPage);
        // isGetHis limits the day-history request to once per activity instance, and only when a
        // device is bound.
        if (!isGetHis&&!TextUtils.isEmpty(userInfo.getDevices())){
            isGetHis=true;
            getPresenter().historyForDay(userInfo.getDevices());
        }
        getPresenter().moduleGroup(userInfo.getDevices(),userInfo.getUser().getUserId());
        // After 500 ms, the full device history is requested once, guarded by loadHis. times
        // records the start so historyForDevice can log the total duration.
        viewPage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!loadHis) {
                    times=System.currentTimeMillis();
                    Log.e("xxxxxxxx", "月请求开始："+System.currentTimeMillis());
                    getPresenter().historyForDevice(true, userInfo.getDevices());
                    loadHis = true;
                }
            }
        }, 500);
        TargetBean targetBean = App.getInstance().getTargetBean();
        getPresenter().goalSetting(userInfo.getUser().getUserId(), targetBean);
        if (mainFragment != null && mainFragment.isAdded()) {
            mainFragment.resetConnect();
            mainFragment.showVipView(userInfo.getVipInfo());
        }
        if (aboutFragment != null && aboutFragment.isAdded()) {
            aboutFragment.resetUserInfo();
        }

    }

    public void unbindDevice(String data) {
        // Reloads user info after unbinding, which rewrites the address preference and refreshes
        // the fragments.
        getPresenter().getInfo();
    }

    boolean isGetHis = false;

    /**
     * Replaces local history with the server's. On a worker thread, it deletes all stored history
     * first, then parses the JSON and inserts in batches of 100; for example, 250 records go in as
     * 0-99, 100-199 and 200-249. The refresh is posted to the main looper, and the step tab gets
     * the last record's step count.
     */
    public void historyForDeviceDay(String data) {
        Logger.show(TAG, "data=" + data, Log.ERROR);
        new Thread(() -> {
            Log.e("xxxxxxxx", "  ---------------11111----deleteHistoryData--------------------------: ");
            DataApi.instance.deleteHistoryData();
            Type type = new TypeToken<List<HistoryDataBean>>() {
            }.getType();
            List<HistoryDataBean> list = App.getInstance().getGson().fromJson(data, type);
            for (int i = 0; i < list.size(); i+=100) {
                int maxIndex = Math.min(i + 100, list.size());
                List<HistoryDataBean> subDatas = list.subList(i, maxIndex);
                DataApi.instance.insertBatch(subDatas);
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (mainFragment != null) {
                    mainFragment.setHistory();
                    mainFragment.readSleepData();
                }

                if (sportFragment != null && list.size() > 0) {
                    sportFragment.setStep(list.get(list.size() - 1).getStepCount());
                }
            });
        }).start();


    }
    boolean loadHis=false;
    public long times;
    /**
     * Same parse and batched insert without the delete, so records are added to what is already
     * stored. setView then posts the refresh.
     */
    public void historyForDevice(String data) {
        Logger.show(TAG, "data=" + data, Log.ERROR);
        new Thread(()->{
            Type type = new TypeToken<List<HistoryDataBean>>() {
            }.getType();
            List<HistoryDataBean> list = App.getInstance().getGson().fromJson(data, type);
            Log.e("xxxxxxxx","   拉取数据长度:"+list.size());
            for (int i = 0; i < list.size(); i+=100) {
                int maxIndex = Math.min(i + 100, list.size());
                List<HistoryDataBean> subDatas = list.subList(i, maxIndex);
                DataApi.instance.insertBatch(subDatas);
            }
            setView(list);
            Log.e("xxxxxxxx", "到入库完成总耗时："+(System.currentTimeMillis()-times));
        }).start();
    }

    private List<HistoryDataBean> hisData;

    public void setView(){
        setView(hisData);
    }

    /**
     * A null list only writes a marker line to TEST_MSG.txt. Otherwise the refresh is posted to
     * the main looper, so the worker thread in historyForDevice can call this.
     */
    public void setView(List<HistoryDataBean> list){
        if (list==null) {
            ImageSaverUtil.saveLogToStorage(ctx,"位置：刷新图表 false","TEST_MSG.txt",true);
            return;
        }
        ImageSaverUtil.saveLogToStorage(ctx,"位置：刷新图表 true","TEST_MSG.txt",true);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mainFragment != null) {
                mainFragment.setHistory();
                mainFragment.readSleepData();
            }

            if (sportFragment != null && list.size() > 0) {
                sportFragment.setStep(list.get(list.size() - 1).getStepCount());
            }
        });
    }

    /**
     * Checks the local error table. When it is empty, shows the sync_success toast and rereads
     * sleep data. Otherwise it uploads every failed record and calls itself again after either
     * outcome, so it ends only when the query comes back empty; the data and isUpload arguments
     * are just passed along.
     */
    public void uploadHistory(String data, boolean isUpload) {
        List<HistoryDataErrorBean>allError= DataApi.instance.queryHistoryErrorAllData();
        if (allError.isEmpty()){
            ToastUtils.show(getString(R.string.sync_success));
            if (mainFragment != null) {
               mainFragment.readSleepData();
           }
        } else {
            List<HistoryDataBean>beans=new ArrayList<>();
            for (HistoryDataErrorBean bean:allError){
                // Each error bean becomes a HistoryDataBean through a JSON round trip, so fields
                // with matching names carry over and any others are left at their defaults.
                Gson gson = new Gson();
                String temp = gson.toJson(bean);
                beans.add(gson.fromJson(temp, HistoryDataBean.class));
            }
            LogicalApi.updateHistoryDataToServer(App.getInstance().getDeviceBean().getDevice().getAddress(), beans, new IWebHistoryResult() {
                @Override
                public void updateHistoryFinish() {
                    uploadHistory(data,isUpload);
                }

                @Override
                public void serviceError(String s) {
                    uploadHistory(data,isUpload);
                }
            });
        }
    }

    /**
     * The keys are the three config names requested in initViews, and the values come from
     * OperatorUtil. Nothing happens before MainFragment exists.
     */
    public void refreshViewByKey(String key) {
        if (mainFragment!=null){
            if (key.equals("show_buyVip") && App.getInstance().getUserInfo() != null) {
                mainFragment.showVipView(App.getInstance().getUserInfo().getVipInfo());
            }
            if (key.equals("show_expert")) {
                mainFragment.showDoctorLayout(OperatorUtil.getInstance().getShow_expert());
            }
            if (key.equals("show_RC")) {
                mainFragment.showRC(OperatorUtil.getInstance().getShow_RC());
            }
        }

    }

    public void mallVipConfig(String data) {
        MallVipConfig mall=GsonUtils.jsonToBean(data,MallVipConfig.class);
        // A null parse result is ignored. The VIP view is refreshed only when user info is loaded,
        // because it needs the user's VIP info.
        if (mall!=null){
            App.getInstance().setMallVipConfig(mall);
            if (mainFragment!=null && App.getInstance().getUserInfo()!=null)
            mainFragment.showVipView(App.getInstance().getUserInfo().getVipInfo());
        }
    }

    public void healthProducts(String data) {
        List<HealthProducts> healthProductsList=GsonUtils.jsonToList(data,HealthProducts.class);
        if (mainFragment!=null&&mainFragment.isAdded())
            mainFragment.healthProducts(healthProductsList);
    }


    /**
     * Turns the server's module names into MainFragment cards and visibility flags.
     * healthManagement, familySpace and motion are removed from the list and only set flags; the
     * i-- after each removal keeps the loop from skipping the element that moves into slot i.
     * Other names map to fixed type numbers (oximetry 0 up to parkinson 12, with no 7), and
     * unknown names are dropped. For example, [motion, sleep] removes motion at 0, i returns to 0,
     * and sleep becomes type 4.
     */
    public void uploadModuleGroup(String data) {
        List<String> list = GsonUtils.jsonToList(data, String.class);
        List<ModuleBean> moduleBeans=new ArrayList<>();
        boolean showFamiy =false;
        boolean showSport =false;
        boolean showHead =false;// 是否显示计步页
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            if(s.equals("healthManagement")){
                //健康管理
                list.remove(i);
                i--;
            }else if(s.equals("familySpace")){
                //家庭空间
                list.remove(i);
                i--;
                showFamiy =true;
            }else if(s.equals("motion")){
                //运动
                list.remove(i);
                i--;
                showSport =true;
            }else{
                if(s.equals("oximetry")){
                    moduleBeans.add(new ModuleBean(s,0));
                }else if(s.equals("fingerTemperature")){
                    moduleBeans.add(new ModuleBean(s,1));
                }else if(s.equals("heartRate")){
                    moduleBeans.add(new ModuleBean(s,2));
                }else if(s.equals("heartRateVariability")){
                    moduleBeans.add(new ModuleBean(s,3));
                }else if(s.equals("sleep")){
                    moduleBeans.add(new ModuleBean(s,4));
                }else if(s.equals("pressure")){
                    moduleBeans.add(new ModuleBean(s,5));
                }else if(s.equals("stepCount")){
                    moduleBeans.add(new ModuleBean(s,6));
                    showHead =true;
                }else if(s.equals("bloodSugar")){
                    moduleBeans.add(new ModuleBean(s,8));
                }else if(s.equals("bloodPressure")){
                    moduleBeans.add(new ModuleBean(s,9));
                }else if(s.equals("breathe")){
                    moduleBeans.add(new ModuleBean(s,10));
                }else if(s.equals("electrocardiogram")){
                    moduleBeans.add(new ModuleBean(s,11));
                }else if(s.equals("parkinson")){
                    moduleBeans.add(new ModuleBean(s,12));
                }
            }
        }
        if (mainFragment != null) {
            mainFragment.setModuleGroup(moduleBeans);
        }
        if (aboutFragment != null && aboutFragment.isAdded()) {
            aboutFragment.showFamilySpace(showFamiy);
        }
        if (sportFragment != null) {
            sportFragment.showSport(showSport);
        }
        // Without stepCount, the second bottom tab is hidden. Nothing here makes it visible again
        // on a later reply.
        if (!showHead){
            navigationView.getMenu().findItem(R.id.menu_item2).setVisible(false);
            navigationView.invalidate();
        }
    }

    public void uploadVitroModules(String data) {
        List<VitroModulesBean> list = GsonUtils.jsonToList(data, VitroModulesBean.class);
        List<ModuleBean> moduleBeans=new ArrayList<>();
        for (VitroModulesBean vitroModulesBean:list){
            // Each entry becomes a module card with ItemTypeDef's module key and type, keeping the
            // parsed bean.
            moduleBeans.add(new ModuleBean(ItemTypeDef.ITEM_KEY_MODULE,ItemTypeDef.ITEM_TYPE_MODULE,vitroModulesBean));
        }
        if (mainFragment != null) {
            mainFragment.setVitroModules(moduleBeans);
        }
    }

    /**
     * Unlike historyForDevice, this inserts all records in one call on the calling thread and
     * refreshes the fragments there directly, without batching or posting.
     */
    public void historyForDevice2(String data) {
        Type type = new TypeToken<List<HistoryDataBean>>() {
        }.getType();
        List<HistoryDataBean> list = App.getInstance().getGson().fromJson(data, type);
        DataApi.instance.insertBatch(list);
        if (mainFragment != null) {
            mainFragment.setHistory();
            mainFragment.readSleepData();
        }
    }

    public void updateDeviceInfo(String macAddress, String name, String battery, String hardwareVersion, String softwareVersion) {
        getPresenter().uploadDeviceInfo(macAddress, name, battery, hardwareVersion, softwareVersion);
    }

    public void logoutForPhone() {
        // Forwarded only while AboutFragment is attached.
        if (aboutFragment != null && aboutFragment.isAdded()) {
            aboutFragment.logoutForPhone();
        }
    }

    public void upload(String data) {
        // The data argument is not used; AboutFragment is told only while it is attached.
        if (aboutFragment != null && aboutFragment.isAdded()) {
            aboutFragment.upload();
        }
    }
}
