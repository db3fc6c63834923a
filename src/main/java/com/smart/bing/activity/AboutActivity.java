/*
 * Shows the app version and asks the connected ring for its firmware versions, filling the screen
 * and the shared device record as each reply arrives. Once the token check passes, initViews
 * requests type 0, and the VERSION callback for type 0 then requests type 1, so the two replies
 * come in that order. Each reply also uploads the device's address, name, battery and both stored
 * versions, so the first upload carries the new software version alongside whatever hardware
 * version was stored before.
 */
package com.smart.bing.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.lm.library.http.BaseSubscriber;
import com.lm.library.utils.ToolsUtils;
import com.lm.sdk.LmAPI;
import com.lm.sdk.utils.BLEUtils;
import com.smart.bing.application.App;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.model.SearchModel;
import com.zenravan.ring.R;

public class AboutActivity extends BaseActivity {
    TextView tv_f_version, tv_h_version, tv_version;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tv_version = findViewById(R.id.tv_version);
        tv_f_version = findViewById(R.id.tv_f_version);
        tv_h_version = findViewById(R.id.tv_h_version);
        setToolBarInfo(getRsString(R.string.about_us), true);
        tv_version.setText(ToolsUtils.getVersion(this));
        setVersionType(2);
        // The version request is sent only when BLEUtils reports a token; without one the two
        // firmware labels keep their layout text.
        if (BLEUtils.isGetToken()) {
            LmAPI.GET_VERSION((byte) 0);
        }
    }

    @Override
    public void VERSION(byte type, String version) {
        // Type 1 is requested only after type 0 has answered, so the hardware query goes out one
        // reply later rather than alongside the first.
        if (type == 0) {
            LmAPI.GET_VERSION((byte) 1);
            tv_f_version.setText(version);
            App.getInstance().getDeviceBean().setSoftwareVersion(version);
        } else if (type == 1) {
            tv_h_version.setText(version);
            App.getInstance().getDeviceBean().setHardwareVersion(version);
        }
        // Runs after every reply, including types other than 0 or 1; the success body is ignored
        // and failures get BaseSubscriber's default handling.
        SearchModel.uploadDeviceInfo(App.getInstance().getDeviceBean().getDevice().getAddress(), App.getInstance().getDeviceBean().getDevice().getName(), App.getInstance().getDeviceBean().getBattery(), App.getInstance().getDeviceBean().getHardwareVersion(), App.getInstance().getDeviceBean().getSoftwareVersion()).subscribe(new BaseSubscriber(AboutActivity.this, false) {
            @Override
            public void onSuccess(String json) {

            }

            @Override
            public void onFail(int errorCode, String msg) {
                super.onFail(errorCode, msg);
            }
        });
    }
}
