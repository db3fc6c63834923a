/*
 * Lets the user choose how often the ring collects data, every 5, 20 or 30 minutes. The choice is
 * saved under "STRING_TYPE", passed to LmAPI.SET_COLLECTION as 300, 1200 or 1800, and shown by
 * swapping the check icons. On open the saved choice is applied again, with 1, the 20-minute row,
 * used when nothing is saved. A row tap is refused with a toast unless a token is held, and
 * collection shows a success toast only after a tap.
 */
package com.smart.bing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lm.library.mvp.RequiresPresenter;
import com.lm.library.utils.PreferencesUtils;
import com.lm.library.utils.ToastUtils;
import com.lm.sdk.LmAPI;
import com.lm.sdk.utils.BLEUtils;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.presenter.OTAPresenter;
import com.zenravan.ring.R;

@RequiresPresenter(OTAPresenter.class)
public class SettingActivity extends BaseActivity<OTAPresenter> {

    ImageView setting_5_state;
    ImageView setting_20_state;
    ImageView setting_30_state;

    /**
     * Starts true, so collection shows no toast while no row has been tapped; the first accepted
     * tap sets it false for the rest of the screen's life.
     */
    boolean isDefault = true;
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Without a token the tap changes nothing, not even isDefault.
            if (!BLEUtils.isGetToken()) {
                ToastUtils.show(getString(R.string.first_connect));
                return;
            }
            // Set before setType, so any collection call after this tap shows the success toast.
            isDefault = false;
            if (v.getId() == R.id.setting_5_layout) {
                setType(0);
            } else if (v.getId() == R.id.setting_20_layout) {
                setType(1);
            } else if (v.getId() == R.id.setting_30_layout) {
                setType(2);
            }
        }
    };

    @Override
    public void initViews(Bundle savedInstanceState) {
        setting_5_state = (ImageView) findViewById(R.id.setting_5_state);
        setting_20_state = (ImageView) findViewById(R.id.setting_20_state);
        setting_30_state = (ImageView) findViewById(R.id.setting_30_state);
        setToolBarInfo(getRsString(R.string.collection_cycle), true);
        // Applies the saved choice on open, which also calls LmAPI.SET_COLLECTION again whether or
        // not a token is held; this runs before the listeners are set.
        setType(PreferencesUtils.getInt("STRING_TYPE", 1), false);
        findViewById(R.id.setting_5_layout).setOnClickListener(listener);
        findViewById(R.id.setting_20_layout).setOnClickListener(listener);
        findViewById(R.id.setting_30_layout).setOnClickListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }


    @Override
    public void collection(byte[] bytes) {
        if (!isDefault)
            ToastUtils.show(getString(R.string.operate_successfully));
    }

    /**
     * Keys 0, 1 and 2 map to 5, 20 and 30 minutes times 60, so key 1 sends 1200; any other key
     * saves and sends nothing and leaves the icons as laid out.
     */
    private void setType(int key, boolean flag) {

        switch (key) {
            case 0:
                PreferencesUtils.putInt("STRING_TYPE", 0);
                LmAPI.SET_COLLECTION(5 * 60);
                setting_5_state.setImageResource(R.mipmap.check_short_time);
                setting_20_state.setImageResource(R.mipmap.check_normal_time);
                setting_30_state.setImageResource(R.mipmap.check_normal_time);
                break;
            case 1:
                PreferencesUtils.putInt("STRING_TYPE", 1);
                int timeType = 20 * 60;
                LmAPI.SET_COLLECTION(timeType);
                setting_5_state.setImageResource(R.mipmap.check_normal_time);
                setting_20_state.setImageResource(R.mipmap.check_short_time);
                setting_30_state.setImageResource(R.mipmap.check_normal_time);
                break;
            case 2:
                PreferencesUtils.putInt("STRING_TYPE", 2);
                int timeType2 = 30 * 60;
                LmAPI.SET_COLLECTION(timeType2);
                setting_5_state.setImageResource(R.mipmap.check_normal_time);
                setting_20_state.setImageResource(R.mipmap.check_normal_time);
                setting_30_state.setImageResource(R.mipmap.check_short_time);
                break;
            default:
                break;
        }
    }

    /**
     * Used for taps; it does the same work as the two-argument form.
     */
    private void setType(int key) {
        setType(key, true);
    }

}
