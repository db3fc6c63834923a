/*
 * Checks the server for a newer firmware version, downloads the firmware file and hands it to the
 * OTA library, which upgrades one Bluetooth device. init must run first, because the other methods
 * use the static Application, base URL and OTACore it sets. checkVersion leads to downloadFile,
 * and downloadFile leads to setUpdateFile once the file arrives. startUpdate expects that file to
 * be parsed already, and it reports completion once the OTA device list is empty.
 */
package com.lm.sdk;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lm.sdk.inter.LmOTACallback;
import com.lm.sdk.inter.VersionCallback;
import com.lm.sdk.model.VersionBean;
import com.lm.sdk.utils.FileUtil;
import com.lm.sdk.utils.Logger;
import com.phy.otalib.ble.OTACallback;
import com.phy.otalib.ble.OTACore;
import com.phy.otalib.model.PhyDevice;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 固件升级
 */
public class OtaApi {

    private static Application mApplication;
    public static OTACore otaCore;

    public static String baseUrl;
    public static String fileName;

    /**
     * Stores the application and base URL, and fetches the OTACore singleton shared by every later
     * call.
     */
    public static void init(Application context, String url) {
        mApplication = context;
        baseUrl = url;
        otaCore = OTACore.getInstance(context);
    }


    /**
     * 检查固件版本
     * @param deviceType 版本信息
     * @param versionCallback 版本回调
     */
    public static void checkVersion(String deviceType, final VersionCallback versionCallback) {

        Map<String, String> params = new HashMap<>();
        params.put("version", deviceType);
        // Posts {"version": deviceType} as JSON to the checkDeviceVersion endpoint under baseUrl.
        OkHttpUtils.postString()
                .url(baseUrl + "app/checkDeviceVersion")
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        versionCallback.error();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            // Status 200 with an empty result means no update, and success gets an
                            // empty string. A non-empty result is parsed as a VersionBean and
                            // downloaded. Other statuses and malformed JSON report error.
                            if (status == 200) {

                                String result = jsonObject.getString("result");
                                if (TextUtils.isEmpty(result)) {
                                    versionCallback.success("");
                                } else {
                                    downloadFile(new Gson().fromJson(result, VersionBean.class), versionCallback);
                                }

                            } else {
                                versionCallback.error();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            versionCallback.error();
                        }
                    }
                });

    }

    private static void downloadFile(final VersionBean versionBean, final VersionCallback versionCallback) {
        // Only the last path component of the server's file name is kept, and names that are
        // empty, "." or ".." are rejected.
        String name = versionBean.getFileName() == null ? "" : new File(versionBean.getFileName()).getName();
        if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            versionCallback.error();
            return;
        }
        fileName = name;
        File file = new File(FileUtil.getSDPath(mApplication, fileName));
        SharedPreferences sharedPreferences = LmAPI.application.getSharedPreferences("YtFrame", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The target path is saved to the "YtFrame" preferences under DOWN_VERSION_FILE; commit
        // writes it synchronously.
        editor.putString("DOWN_VERSION_FILE", file.getAbsolutePath());
        editor.commit();
        // Any old file at the path is deleted before the download writes a new one there.
        if (file.exists()) {
            file.delete();
        }
        OkHttpUtils.get().url(versionBean.getDownload()).build().execute(new FileCallBack(file.getParentFile().getAbsolutePath(), file.getName()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.show("#####", e.getLocalizedMessage());
                versionCallback.error();
            }

            @Override
            public void onResponse(File response, int id) {
                Logger.show("#####", response.getAbsolutePath());
                // The downloaded file is parsed into OTACore before success reports the new
                // version.
                setUpdateFile(response.getAbsolutePath());
                versionCallback.success(versionBean.getVersion());
            }
        });
    }

    /**
     * 设置升级文件绝对路径
     *
     * @param path 文件绝对路径
     */
    public static void setUpdateFile(String path) {
        otaCore.parseFile(path);
    }

    /**
     * 开始升级 must set update file
     *
     * @see #setUpdateFile(String)
     */
    public static void startUpdate(BluetoothDevice bluetoothDevice, int rssi, final LmOTACallback otaCallback) {
        List<PhyDevice> phyDevices = new ArrayList<>();
        // The single device is wrapped as a PhyDevice with its rssi and given to OTACore as the
        // device list to connect first.
        PhyDevice phyDevice = new PhyDevice(bluetoothDevice, false, rssi);
        phyDevices.add(phyDevice);
        otaCore.setDevicesConnectFirst(phyDevices);
        otaCore.setOtaCallback(new OTACallback() {
            @Override
            public void onDeviceStateChange(int state) {
                otaCallback.onDeviceStateChange(state);

            }

            @Override
            public void onProgress(int progress, int total) {
                otaCallback.onProgress(progress, total);
            }

            @Override
            public void onComplete(int type, PhyDevice device) {
                // Each completed device is removed from OTACore's list, and only an empty list
                // clears the upgrade flag and calls onComplete.
                otaCore.getDevices().remove(device);
                if (otaCore.getDevices().size() == 0) {
                    otaCore.setUpgrade(false);

                    otaCallback.onComplete();
                }
            }
        });
        otaCore.setShouldDisconnected(true);
        OTACore.startUpgrade();
    }

    /**
     * 是否正在升级中
     *
     * @return true->正在升级
     */
    public static boolean isUpgrade() {
        return otaCore.isUpgrade();
    }
}
