/*
 * Supports the device search and binding screen. It uploads device details, binds a device by MAC
 * address and fetches two windows of device history, passing each reply to SearchActivity. Every
 * failure here calls connectStatusError on the view before the base handling.
 */
package com.smart.bing.presenter;

import android.util.Log;

import com.lm.library.http.BaseSubscriber;
import com.lm.library.mvp.BasePresenter;
import com.lm.library.utils.DateUtils;
import com.lm.library.utils.ToastUtils;
import com.smart.bing.activity.SearchActivity;
import com.smart.bing.model.SearchModel;
import com.smart.bing.utils.IDateUtils;
import com.zenravan.ring.R;

public class SearchPresenter extends BasePresenter<SearchActivity> {

    public void uploadDeviceInfo(String mac, String name, String battery, String hardwareVersion, String softwareVersion) {
        SearchModel.uploadDeviceInfo(mac, name, battery, hardwareVersion, softwareVersion).subscribe(new BaseSubscriber(getView(), false) {
            @Override
            public void onSuccess(String model) {
                // On success the view is only notified; the reply string itself is not passed on.
                getView().uploadDeviceInfo();
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                getView().connectStatusError();
                super.onFail(error_code, error_msg);
            }
        });
    }

    public void bindDevice(String mac) {
        SearchModel.bindDevice(mac).subscribe(new BaseSubscriber(getView(), false) {
            @Override
            public void onSuccess(String model) {
                Log.e("OKHttp", "bindDevice onSuccess");
                getView().bindDevice(model);
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                Log.e("OKHttp", "bindDevice code" + error_code + "   " + error_msg);
                getView().connectStatusError();
                // Codes 801 and 803 get their own messages. Any other code shows the server
                // message followed by " code:" and the number. The base handling runs after the
                // message in all three cases.
                if (error_code == 801) {
                    ToastUtils.show(getView().getString(R.string.device_non_exis));
                } else if (error_code == 803) {
                    ToastUtils.show(getView().getString(R.string.device_binding));
                } else {
                    ToastUtils.show(error_msg + " code:" + error_code);
                }
                super.onFail(error_code, error_msg);
            }
        });
    }

    /**
     * Uses the same 31-day windows as MainPresenter.historyForDevice. The true call covers the 31
     * days up to today's 00:00 in seconds, and its success chains the false call for the span from
     * 62 to 31 days back.
     */
    public void historyForDevice(boolean isCurrentMonth, String macAddress) {
        long currentSe = IDateUtils.getStart00Long2(DateUtils.getCurrentDay());
        long startTime;
        long endTime;
        if (isCurrentMonth) {
            startTime = IDateUtils.getDay(currentSe * 1000, -31) / 1000;
            endTime = currentSe;
        } else {
            startTime = IDateUtils.getDay(currentSe * 1000, -62) / 1000;
            endTime = IDateUtils.getDay(currentSe * 1000, -31) / 1000;
        }
        Log.e("xxxxxxxx", "   startTime: " + startTime + "   endTime:" + endTime);
        SearchModel.historyForDevice(macAddress, startTime, endTime).subscribe(new BaseSubscriber(getView(), false) {
            @Override
            public void onSuccess(String model) {
                // The older window is requested before this reply reaches the view, and there is
                // no finishing check, so the view gets historyForDevice once per successful window
                // even while closing.
                if (isCurrentMonth) {
                    historyForDevice(false, macAddress);
                }
                getView().historyForDevice(model);
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                // A failure of the first window means the older window is never requested.
                getView().connectStatusError();
                super.onFail(error_code, error_msg);
            }
        });
    }
}
