/*
 * Presenter for the main screen. Each public method sends one request through MainModel,
 * SearchModel or FeedbackModel and passes the raw reply string to a matching method on
 * MainActivity. Most of them skip that hand-off once the activity is finishing. Failures first go
 * to BaseSubscriber's own onFail, and a few codes get extra handling: versionType is reset, the
 * app is closed, or the user is sent back to login. Some calls chain: historyForDevice(true, ...)
 * requests the older window after it succeeds, and moduleGroup follows up with getVitroModules.
 * uploadHistory splits a history list into batches of 100 and sends them from a scheduler thread.
 */
package com.smart.bing.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.lm.library.http.BaseSubscriber;
import com.lm.library.mvp.BasePresenter;
import com.lm.library.utils.ActManager;
import com.lm.library.utils.DateUtils;
import com.lm.library.utils.ImageSaverUtil;
import com.lm.library.utils.IntentUtils;
import com.lm.library.utils.ToastUtils;
import com.lm.sdk.model.HistoryDataBean;
import com.smart.bing.activity.LoginActivity;
import com.smart.bing.activity.MainActivity;
import com.smart.bing.bean.TargetBean;
import com.smart.bing.config.OperatorUtil;
import com.smart.bing.model.FeedbackModel;
import com.smart.bing.model.MainModel;
import com.smart.bing.model.SearchModel;
import com.smart.bing.utils.IDateUtils;
import com.zenravan.ring.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class MainPresenter extends BasePresenter<MainActivity> {

    public void checkAppVersion(String old_version) {
        MainModel.checkAppVersion(old_version).subscribe(new BaseSubscriber(getView(), false) {
            @Override
            public void onSuccess(String model) {
                // A reply can arrive after the activity has started finishing. Returning here
                // keeps the result from being delivered to a screen that is closing.
                if (getView().isFinishing()) return;
                getView().checkSoftVersion(model);
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                super.onFail(error_code, error_msg);
                // Code 100 is acted on only while versionType is 2 or 3. It drops versionType to 1
                // and shows the new_version message, so a later code 100 while versionType is 1
                // shows nothing extra.
                if (error_code == 100 && (getView().versionType == 3 || getView().versionType == 2)) {
                    getView().versionType = 1;
                    ToastUtils.show(getView().getString(R.string.new_version));
                }
            }
        });
    }

    /**
     * Reports the outcome of a device update. The reply is ignored, and failures get only the base
     * handling.
     */
    public void deviceUpdateLog(String version, String mac, boolean isSuccess) {
        MainModel.deviceUpdateLog(version, mac, isSuccess).subscribe(new BaseSubscriber(getView(), false) {
            @Override
            public void onSuccess(String model) {

            }

            @Override
            public void onFail(int error_code, String error_msg) {
                super.onFail(error_code, error_msg);
            }
        });
    }

    public void checkServerStatus() {
        MainModel.checkServerStatus().subscribe(new BaseSubscriber(getView(), false) {
            @Override
            public void onSuccess(String model) {
                if (getView().isFinishing()) return;
                getView().checkServerStatus(model);
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                super.onFail(error_code, error_msg);
                // Only code 110 closes the app. Any other failure ends after the base handling.
                if (error_code == 110) {
                    getView().closeApp();
                }
            }
        });
    }

    public void goalSetting(long age,TargetBean targetBean) {
        // A null target sends no request at all. On success the server reply is not passed to the
        // view.
        if(targetBean==null)return;
        MainModel.goalSetting(age,targetBean).subscribe(new BaseSubscriber(getView(), false) {
            @Override
            public void onSuccess(String model) {

            }

            @Override
            public void onFail(int error_code, String error_msg) {
                super.onFail(error_code, error_msg);
            }
        });
    }

    public void getInfo() {
        MainModel.getInfo().subscribe(new BaseSubscriber(getView(), false) {
            @Override
            public void onSuccess(String model) {
                Log.e("OkHttp", "getInfo onSuccess:" + model);
                // Progress markers are written to TEST_MSG.txt before and after the finishing
                // check, so the file shows which branch each reply took.
                ImageSaverUtil.saveLogToStorage(getView(), "位置：获取信息", "TEST_MSG.txt", true);
                if (getView().isFinishing()) return;
                // A successful reply that is not a JSON object is treated as a lost session. The
                // user sees log_out_tip, every activity tracked by ActManager is finished and
                // LoginActivity is started.
                if (isJson(model)) {
                    ImageSaverUtil.saveLogToStorage(getView(), "位置：获取信息2", "TEST_MSG.txt", true);
                    getView().getInfo(model);
                } else {
                    ImageSaverUtil.saveLogToStorage(getView(), "位置：获取信息3", "TEST_MSG.txt", true);
                    ToastUtils.show(getView().getString(R.string.log_out_tip));
                    ActManager.getAppManager().finishAllActivity();
                    IntentUtils.startActivity(getView(), LoginActivity.class);
                }
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                Log.e("getInfo", "getInfo onFail:" + error_msg);
                super.onFail(error_code, error_msg);
                // Every failure, whatever its code, also logs the user out and returns to the
                // login screen after the base handling.
                ToastUtils.show(getView().getString(R.string.log_out_tip));
                ActManager.getAppManager().finishAllActivity();
                IntentUtils.startActivity(getView(), LoginActivity.class);
            }
        });
    }

    /**
     * Returns true only when the text parses as a JSON object. A JSON array, plain text or
     * anything else the JSONObject constructor rejects gives false, and the parsed object is
     * discarded.
     */
    boolean isJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * On success the view runs its own logout step; a failure gets only the base handling.
     */
    public void logoutForPhone() {
        MainModel.logoutForPhone().subscribe(new BaseSubscriber(getView(), false) {
            @Override
            public void onSuccess(String model) {
                Log.e("getInfo", "logoutForPhone onSuccess");
                if (getView().isFinishing()) return;
                getView().logoutForPhone();
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                Log.e("getInfo", "logoutForPhone onSuccess");
                super.onFail(error_code, error_msg);
            }
        });
    }

    /**
     * Sends the same upload as SearchPresenter.uploadDeviceInfo, but here the outcome is never
     * reported to the view.
     */
    public void uploadDeviceInfo(String mac, String name, String battery, String hardwareVersion, String softwareVersion) {
        SearchModel.uploadDeviceInfo(mac, name, battery, hardwareVersion, softwareVersion).subscribe(new BaseSubscriber(getView(), false) {
            @Override
            public void onSuccess(String model) {

            }

            @Override
            public void onFail(int error_code, String error_msg) {
                super.onFail(error_code, error_msg);
            }
        });
    }

    public void unbindDevice(String mac) {
        MainModel.unbindDevice(mac).subscribe(new BaseSubscriber(getView(), false) {
            @Override
            public void onSuccess(String model) {
                if (getView().isFinishing()) return;
                getView().unbindDevice(model);
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                super.onFail(error_code, error_msg);
            }
        });
    }

    /**
     * Fetches device history in two 31-day windows that end at the start of today. With
     * isCurrentMonth true it asks for the span from 31 days back up to today's 00:00. Its success
     * then starts the older window, 62 to 31 days back, which ends exactly where the first window
     * starts.
     */
    public void historyForDevice(boolean isCurrentMonth, String macAddress) {
        long currentSe = IDateUtils.getStart00Long2(DateUtils.getCurrentDay());
        long startTime;
        long endTime;
        if (isCurrentMonth) {
            // currentSe is in seconds. It is scaled to milliseconds for IDateUtils.getDay and the
            // result is divided by 1000, so both bounds stay in seconds; the log multiplies them
            // back for display.
            startTime = IDateUtils.getDay(currentSe * 1000, -31) / 1000;
            endTime = currentSe;
        } else {
            startTime = IDateUtils.getDay(currentSe * 1000, -62) / 1000;
            endTime = IDateUtils.getDay(currentSe * 1000, -31) / 1000;
        }
        Log.e("xxxxxxxx", "mac:" + macAddress + "   startTime: " + startTime + " " + DateUtils.longToString(startTime * 1000, "yyyy-MM-dd HH:mm:ss") + "   endTime:" + endTime + "  " + DateUtils.longToString(endTime * 1000, "yyyy-MM-dd HH:mm:ss"));
        SearchModel.historyForDevice(macAddress, startTime, endTime).subscribe(new BaseSubscriber(getView(), false) {
            @Override
            public void onSuccess(String model) {
                // The older window is requested before the finishing check, so it goes out even if
                // the activity is closing. The view receives each window's reply through its own
                // historyForDevice call.
                if (isCurrentMonth) {
                    Log.e("xxxxxxxx", "前个月请求结束：" + (System.currentTimeMillis() - getView().times));
                    historyForDevice(false, macAddress);
                } else {
                    Log.e("xxxxxxxx", "月请求结束：" + (System.currentTimeMillis() - getView().times));
                }
                if (getView().isFinishing()) return;
                getView().historyForDevice(model);
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                super.onFail(error_code, error_msg);
            }
        });
    }

    public void historyForDay(String macAddress) {
        SearchModel.historyForDay(macAddress).subscribe(new BaseSubscriber(getView(), false) {
            @Override
            public void onSuccess(String historyBean) {
                if (getView().isFinishing()) return;
                // The day-level history goes to historyForDeviceDay, which is a separate method
                // from the one used for the month windows.
                getView().historyForDeviceDay(historyBean);
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                super.onFail(error_code, error_msg);
            }
        });
    }

    public void uploadHistory(String mac, List<HistoryDataBean> historyDataBeans) {
        // The list is copied up front so later changes to the caller's list do not change what is
        // sent. The upload work then runs on a new thread.
        final List<HistoryDataBean> batchData = new ArrayList<>(historyDataBeans);

        new Thread(() -> {
            // 创建定时任务调度器
            ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
            // With 250 records, batches start at indexes 0, 100 and 200. The last batch ends at
            // min(250, 300) = 250, so it holds 50 records. An empty list schedules nothing.
            for (int i = 0; i < batchData.size(); i = i + 100) {
                int startIndex = i;
                // Every batch gets the same one-second delay, so all of them become due together
                // and run one after another on the scheduler's single thread.
                scheduler.schedule(()-> {
                    int endIndex = Math.min(batchData.size(), 100 + startIndex);
                    // The bounds are fixed when the task is scheduled, and the slice is read from
                    // this call's own copy of the list. It is copied so the request gets its own
                    // list.
                    ArrayList<HistoryDataBean> subLists = new ArrayList<>(batchData.subList(startIndex, endIndex));
                    final int size = batchData.size();
                    // Batch results are ignored. A failed batch gets only the base handling and is
                    // not retried.
                    MainModel.uploadHistory(mac, subLists).subscribe(new BaseSubscriber((Activity) getView(), false) {
                        @Override
                        public void onSuccess(String historyBeans) {
                        }
                        @Override
                        public void onFail(int error_code, String error_msg) {
                            super.onFail(error_code, error_msg);
                        }
                    });
                },1,TimeUnit.SECONDS);
            }
            // shutdown stops new tasks from being accepted, but delayed tasks that are already
            // scheduled still run under the executor's default policy. The worker thread ends
            // after the last one.
            scheduler.shutdown();
        }).start();
    }

    /**
     * deviceCode takes priority. groupId is used only when deviceCode is null or empty and groupId
     * is non-zero. When both are missing, nothing is requested and getVitroModules is not called.
     */
    public void moduleGroup(String deviceCode, long groupId) {
        if (!TextUtils.isEmpty(deviceCode)) {
            MainModel.moduleGroup(deviceCode).subscribe(new BaseSubscriber(getView(), false) {
                @Override
                public void onSuccess(String groupBeanStr) {
                    if (getView().isFinishing()) return;
                    getView().uploadModuleGroup(groupBeanStr);
                    // getVitroModules runs after both success and failure, so the module list is
                    // loaded whatever the group request returns. It is skipped only when a success
                    // arrives while the activity is finishing.
                    getVitroModules();
                }

                @Override
                public void onFail(int error_code, String error_msg) {
                    super.onFail(error_code, error_msg);
                    getVitroModules();
                }
            });
        } else if (groupId != 0) {
            MainModel.mainModuleGroupById(groupId).subscribe(new BaseSubscriber(getView(), false) {
                @Override
                public void onSuccess(String groupBeanStr) {
                    if (getView().isFinishing()) return;
                    getView().uploadModuleGroup(groupBeanStr);
                    getVitroModules();
                }

                @Override
                public void onFail(int error_code, String error_msg) {
                    super.onFail(error_code, error_msg);
                    getVitroModules();
                }
            });
        }
    }

    public void getVitroModules() {
        MainModel.getVitroModules().subscribe(new BaseSubscriber(getView(), false) {
            @Override
            public void onSuccess(String moduleList) {
                if (getView().isFinishing()) return;
                getView().uploadVitroModules(moduleList);
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                super.onFail(error_code, error_msg);
            }
        });
    }

    public void mallVipConfig() {
        MainModel.mallVipConfig().subscribe(new BaseSubscriber(getView(), false) {
            @Override
            public void onSuccess(String moduleList) {
                if (getView().isFinishing()) return;
                getView().mallVipConfig(moduleList);
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                super.onFail(error_code, error_msg);
            }
        });
    }

    public void upload(File file) {
        // This is the only request in this presenter that passes true to BaseSubscriber. Its reply
        // goes to the view's upload method.
        FeedbackModel.upload(file).subscribe(new BaseSubscriber(getView(), true) {
            @Override
            public void onSuccess(String model) {
                if (getView().isFinishing()) return;
                getView().upload(model);
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                super.onFail(error_code, error_msg);
            }
        });
    }

    public void requestConfig(String param_value) {
        MainModel.requestConfig(param_value).subscribe(new BaseSubscriber(getView(), false) {
            @Override
            public void onSuccess(String model) {
                if (getView().isFinishing()) return;
                // The flag is on only when the reply is exactly the string "true". Anything else,
                // including "TRUE", stores false.
                boolean recordModuleResult = model.equals("true");

                // Only the keys show_expert, show_RC and show_buyVip update OperatorUtil. Any
                // other key skips the store but still reaches refreshViewByKey.
                if (param_value.equals("show_expert")) {
                    OperatorUtil.getInstance().setShow_expert(recordModuleResult);
                }
                if (param_value.equals("show_RC")) {
                    OperatorUtil.getInstance().setShow_RC(recordModuleResult);
                }
                if (param_value.equals("show_buyVip")) {
                    OperatorUtil.getInstance().setShow_buyVip(recordModuleResult);
                }

                getView().refreshViewByKey(param_value);
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                super.onFail(error_code, error_msg);
            }
        });
    }
}
