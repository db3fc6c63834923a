/*
 * Runs a device screen that checks for and installs firmware, sets a collection value and resets
 * the device. Each button first needs BLEUtils.isGetToken(). The firmware button requests a type 0
 * version, which VERSION checks online through OtaApi.checkVersion; a non-empty result opens a
 * confirm popup. Confirming picks an update path by the first character of the offered version:
 * OtaApi.startUpdate, or a Nordic DFU run from a local zip whose progress arrives as broadcasts to
 * MsgReceiver. Both paths report through one shared progress dialog, which is updated on the UI
 * thread.
 */
package com.smart.bing.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lm.library.mvp.RequiresPresenter;
import com.lm.library.utils.IntentUtils;
import com.lm.library.utils.Logger;
import com.lm.library.utils.PreferencesUtils;
import com.lm.library.utils.StringUtils;
import com.lm.library.utils.ToastUtils;
import com.lm.sdk.LmAPI;
import com.lm.sdk.OtaApi;
import com.lm.sdk.inter.LmOTACallback;
import com.lm.sdk.inter.VersionCallback;
import com.lm.sdk.utils.BLEUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.smart.bing.application.App;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.presenter.OTAPresenter;
import com.smart.bing.utils.FileUtil;
import com.zenravan.ring.R;

import java.io.File;

import no.nordicsemi.android.dfu.DfuServiceInitiator;

@RequiresPresenter(OTAPresenter.class)
public class OtherActivity extends BaseActivity<OTAPresenter> implements LmOTACallback {
    /**
     * Holds the most recently built popup; setDevice and showUploadRing each overwrite it.
     */
    private BasePopupView popupView;
    /**
     * Receiver registered by the latest dfuUpData call, or null before any DFU start; it is kept
     * so that it can be unregistered before re-registering and in onDestroy.
     */
    private MsgReceiver msgReceiver;
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a token, no command is sent for any of the three buttons and the user gets a
            // toast asking to connect first.
            if (!BLEUtils.isGetToken()) {
                ToastUtils.show(getString(R.string.first_connect));
                return;
            }
            if (v.getId() == R.id.bt_ota_device) {
                // Requests version type 0, the only type VERSION acts on, so this tap starts the
                // update check.
                LmAPI.GET_VERSION((byte) 0);
            } else if (v.getId() == R.id.bt_set_device) {
                setDevice();
            } else if (v.getId() == R.id.bt_reset_device) {
                LmAPI.RESET();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_other;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setToolBarInfo(getRsString(R.string.other_setting), true);
        findViewById(R.id.bt_ota_device).setOnClickListener(listener);
        findViewById(R.id.bt_reset_device).setOnClickListener(listener);
        findViewById(R.id.bt_set_device).setOnClickListener(listener);
    }

    private void dfuUpData(String address, String name) {
        // The zip must already exist at this path. If it is missing, the progress dialog opened by
        // the confirm step is dismissed, a toast is shown and no DFU starts.
        String fileUrlSave = FileUtil.getSDPath(getApplicationContext(), OtaApi.fileName);
        File file = new File(fileUrlSave);
        if (!file.exists()) {
            dismissProgressDialog();
            ToastUtils.show(getString(R.string.dfu_updata_file));
            return;
        }
        // Stores the firmware path under DOWN_VERSION_FILE before the DFU service starts.
        PreferencesUtils.putString("DOWN_VERSION_FILE", fileUrlSave);
        // Sets up the Nordic DFU: the bond is not kept, DFU is not forced, up to 3 retries are
        // allowed, packet receipt notifications are off, and the library's experimental buttonless
        // entry into Secure DFU is enabled.
        DfuServiceInitiator starter = new DfuServiceInitiator(address).setDeviceName(name)
                .setKeepBond(false)
                .setForceDfu(false)
                .setNumberOfRetries(3)
                .setPacketsReceiptNotificationsEnabled(false)
                .setPacketsReceiptNotificationsValue(12)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);
        starter.setZip(Uri.fromFile(new File(fileUrlSave)), fileUrlSave);
        // Creates the notification channel before start, which the Nordic library needs for its
        // service notification on Android 8 and later.
        DfuServiceInitiator.createDfuNotificationChannel(this.getApplicationContext());
        starter.start(this.getApplicationContext(), DfuService.class);
        // Drops any receiver from an earlier run first, so that only one stays registered and each
        // progress broadcast is handled once.
        if (msgReceiver != null) unregisterReceiver(msgReceiver);
        msgReceiver = new MsgReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.smart.bing.RECEIVER");
        registerReceiver(msgReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
       // Unregisters the receiver from dfuUpData; it stays null if no DFU was started.
       if(msgReceiver!=null) unregisterReceiver(msgReceiver);
    }

    private void setDevice() {
        popupView = new XPopup.Builder(this)
                .asInputConfirm(getRsString(R.string.hint), getString(R.string.set_cycle)
                        , new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                try {
                                    // For example, "30" sends 30. Text such as "" or "abc" makes
                                    // parseInt throw NumberFormatException, which is caught here,
                                    // so nothing is sent and no message is shown.
                                    LmAPI.SET_COLLECTION(Integer.parseInt(text));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).show();
    }

    @Override
    public void VERSION(byte type, String softVersion) {
        Logger.show(TAG, "version=" + softVersion);
        // Only replies of type 0, the type requested by the firmware button, trigger the online
        // version check.
        if (type == 0) {
            OtaApi.checkVersion(softVersion, new VersionCallback() {
                @Override
                public void success(String s) {
                    // An empty result means no update is offered, so no popup appears; error()
                    // ignores failures.
                    if (!StringUtils.isEmpty(s)) {
                        // Posts the popup to the UI thread because building it touches views.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showUploadRing(s);
                            }
                        });
                    }
                }

                @Override
                public void error() {
                }
            });
        }
    }

    private void showUploadRing(String version) {
        popupView = new XPopup.Builder(this)
                .asConfirm(getRsString(R.string.hint), String.format(getRsString(R.string.find_new_version), version), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The dialog opened here is closed by dfuUpData on a missing file, by
                        // either onComplete, or by MsgReceiver on codes -6 and -7.
                        showProgressDialog(getString(R.string.update_init));
                        // Only the first character is tested. For example, "1.0.5" or "2.3" goes
                        // through OtaApi, while "3.0.1" or "V1.0" goes through the Nordic DFU
                        // branch.
                        if (version.startsWith("1") || version.startsWith("2")) {
                            // Sets the SDK's upgrade flag before OtaApi.startUpdate is called.
                            BLEUtils.setUpgrade(true);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setMessage(getString(R.string.start_update));
                                }
                            });
                            // Updates the device and RSSI held in App's current device bean. This
                            // inner callback writes the percentage into the dialog and dismisses
                            // it on completion.
                            OtaApi.startUpdate(App.getInstance().getDeviceBean().getDevice(), App.getInstance().getDeviceBean().getRssi(), new LmOTACallback() {
                                @Override
                                public void onDeviceStateChange(int i) {

                                }

                                @Override
                                public void onProgress(int index, final int progress) {
                                    Logger.show(TAG, "onProgress=" + progress);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            setMessage(getString(R.string.update_ing) + progress + "%");
                                        }
                                    });
                                }

                                @Override
                                public void onComplete() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissProgressDialog();
                                        }
                                    });
                                }
                            });
                        } else {
                            // The DFU branch uses the same device's Bluetooth address and name.
                            dfuUpData(App.getInstance().getDeviceBean().getDevice().getAddress(), App.getInstance().getDeviceBean().getDevice().getName());
                        }

                    }
                })
                .show();
    }


    @Override
    public void collection(byte[] bytes) {

    }

    @Override
    public void onDeviceStateChange(int i) {
        Logger.show(TAG, "onDeviceStateChange=" + i);
    }

    @Override
    public void onProgress(int index, final int progress) {
        Logger.show(TAG, "onProgress=" + progress);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setMessage(getString(R.string.update_ing) + progress + "%");
            }
        });
    }

    @Override
    public void onComplete() {
        // Dismissal is posted to the UI thread, matching the progress updates.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        });
    }

    public void checkSoftVersion(String version) {

    }

    @Override
    public void lmBleConnectionFailed(int i) {

    }

    @Override
    public void reset(byte[] bytes) {

    }
    /**
     * Registered only by dfuUpData. It turns the "progress" extra of each broadcast into text in
     * the progress dialog.
     */
    public class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to 0 and shows dfu_updata_state followed by "0%...".
            // Likewise, 42 shows "42%...".
            int progress = intent.getIntExtra("progress", 0);
            // Codes -5 to -1 only change the text and leave the dialog open. -7 dismisses the
            // dialog and keeps the screen. -6 also dismisses the dialog and then finishes this
            // activity.
            if (progress == -7) {
                setMessage(getString(R.string.dfu_updata_state7));
                dismissProgressDialog();
            } else if (progress == -6) {
                setMessage(getString(R.string.dfu_updata_state6));
                dismissProgressDialog();
                IntentUtils.finish(OtherActivity.this);
            } else if (progress == -5) {
                setMessage(getString(R.string.dfu_updata_state5));
            } else if (progress == -4) {
                setMessage(getString(R.string.dfu_updata_state4));
            } else if (progress == -3) {
                setMessage(getString(R.string.dfu_updata_state3));
            } else if (progress == -2) {
                setMessage(getString(R.string.dfu_updata_state2));
            } else if (progress == -1) {
                setMessage(getString(R.string.dfu_updata_state1));
            } else setMessage(getString(R.string.dfu_updata_state) + progress + "%...");
        }
    }
}
