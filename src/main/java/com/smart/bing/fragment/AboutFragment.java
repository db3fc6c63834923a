/*
 * Builds the account and device settings screen and sends every tap to other screens or to the
 * host MainActivity and its presenter. One shared click listener handles most buttons, covering
 * device reset, firmware and app version checks, ring renaming, logout and opening other screens;
 * account deletion has its own handler. Login state held by the App singleton decides whether the
 * username and logout icon are shown. That state is refreshed on lazy load and on every resume.
 * Many branches cast the host to MainActivity, so this fragment must be hosted by MainActivity.
 */
package com.smart.bing.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lm.library.base.RxBaseLazyFragment;
import com.lm.library.constant.Constant;
import com.lm.library.http.BaseSubscriber;
import com.lm.library.utils.ActManager;
import com.lm.library.utils.DateUtils;
import com.lm.library.utils.IntentUtils;
import com.lm.library.utils.Logger;
import com.lm.library.utils.PreferencesUtils;
import com.lm.library.utils.ToastUtils;
import com.lm.library.utils.ToolsUtils;
import com.lm.sdk.DataApi;
import com.lm.sdk.LmAPI;
import com.lm.sdk.utils.BLEUtils;
import com.smart.bing.activity.FamilySpaceActivity;
import com.smart.bing.activity.FeedbackActivity;
import com.smart.bing.activity.InfoActivity;
import com.smart.bing.activity.LanguageSetActivity;
import com.smart.bing.activity.LoginActivity;
import com.smart.bing.activity.MainActivity;
import com.smart.bing.activity.MoreActivity;
import com.smart.bing.activity.SearchActivity;
import com.smart.bing.activity.SettingActivity;
import com.smart.bing.activity.TargetActivity;
import com.smart.bing.activity.WebActivity;
import com.smart.bing.application.App;
import com.smart.bing.model.FeedbackModel;
import com.smart.bing.utils.GsonUtils;
import com.smart.bing.view.EditDialog;
import com.smart.bing.view.TipsDialog;
import com.zenravan.ring.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Locale;

public class AboutFragment extends RxBaseLazyFragment {

    /**
     * Last name typed into the rename dialog; it is kept even when rejected for length and is
     * exposed through getName().
     */
    private String name;
    private View family_space_layout;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_about;
    }

    @Override
    public void finishCreateView(Bundle state) {
        isAlways = true;
        family_space_layout = parentView.findViewById(R.id.family_space_layout);
        tv_target = (TextView) parentView.findViewById(R.id.tv_target);
        tv_user_info = (TextView) parentView.findViewById(R.id.tv_user_info);
        tv_about = (TextView) parentView.findViewById(R.id.tv_about);
        tv_time = (TextView) parentView.findViewById(R.id.my_time);
        gotoLogin = (LinearLayout) parentView.findViewById(R.id.goto_login);
        loginText = (TextView) parentView.findViewById(R.id.login_text);
        iv_logout = (ImageView) parentView.findViewById(R.id.iv_logout);
        view_newVersion = parentView.findViewById(R.id.view_newVersion);

        // All these views share the single listener below, which tells them apart by view id.
        parentView.findViewById(R.id.tv_target).setOnClickListener(listener);
        parentView.findViewById(R.id.tv_user_info).setOnClickListener(listener);
        parentView.findViewById(R.id.bt_set_device).setOnClickListener(listener);
        parentView.findViewById(R.id.tv_about).setOnClickListener(listener);
        parentView.findViewById(R.id.bt_factory_reset).setOnClickListener(listener);
        parentView.findViewById(R.id.bt_language_set).setOnClickListener(listener);
        parentView.findViewById(R.id.tv_operate).setOnClickListener(listener);
        parentView.findViewById(R.id.bt_ota_device).setOnClickListener(listener);
        parentView.findViewById(R.id.bt_app_device).setOnClickListener(listener);
        parentView.findViewById(R.id.bt_rename_ble).setOnClickListener(listener);
        parentView.findViewById(R.id.bt_privacy).setOnClickListener(listener);
        // Shows today's date on the device clock, for example 2024-05-01 style, formatted once
        // when the view is created and not updated afterwards.
        tv_time.setText(DateUtils.longToString(new Date().getTime(), "yyyy-MM-dd"));

        parentView.findViewById(R.id.goto_login).setOnClickListener(listener);
        parentView.findViewById(R.id.login_text).setOnClickListener(listener);
        parentView.findViewById(R.id.tv_feedback).setOnClickListener(listener);
        parentView.findViewById(R.id.iv_logout).setOnClickListener(listener);
        parentView.findViewById(R.id.bt_family_space).setOnClickListener(listener);

        //删除账号
        parentView.findViewById(R.id.ll_delete).setOnClickListener(view -> {
            // Account deletion runs two things at once after confirmation: a command-log upload on
            // a new thread, and a feedback record sent to the server. Only the feedback request's
            // success path logs the user out.
            TipsDialog dialog = new TipsDialog(getContext());
            dialog.setDialogTitle(R.string.hint);
            dialog.setDialogMsg(R.string.confirm_account_delete);
            dialog.setCommitClickListener(view12 -> {
                dialog.dismiss();
                // Runs on its own thread, so the upload call and its toast do not wait on the
                // feedback request started right after it.
                new Thread(new Runnable() {
                    @Override
                    public void run() { // 上传指令日志文件
                        // The SDK's command log: LM/LMcommand.txt in the app's external files folder.
                        String filePath = getActivity().getExternalFilesDir(null) + "/LM" + "/" + "LMcommand" + ".txt";
                        ((MainActivity) getSupportActivity()).getPresenter().upload(new File(filePath));
                        ToastUtils.show(getString(R.string.contact_account_delete));

                    }
                }).start();
                // The deletion request is sent as a feedback entry. The BaseSubscriber is created
                // with the activity and a true flag, and the dialog is dismissed on both success
                // and failure.
                FeedbackModel.feedback("删除账号", "test").subscribe(new BaseSubscriber<String>(getSupportActivity(), true) {
                    @Override
                    public void onSuccess(String data) {
                        ((MainActivity) getSupportActivity()).getPresenter().logoutForPhone();
                        // dismiss() was already called when the commit button was pressed, so this
                        // second call only covers the dialog if it is still showing.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        super.onFail(errCode, errMsg);
                        dialog.dismiss();
                    }
                });

            });
            dialog.show();
        });

        // Same login check as resetUserInfo(), so the header is correct before the first lazy load
        // runs.
        if (App.getInstance().getUserInfo() != null) {
            loginText.setText(App.getInstance().getUserInfo().getUsername());
            iv_logout.setVisibility(View.VISIBLE);
        } else {
            loginText.setText(getString(R.string.login_now));
            iv_logout.setVisibility(View.GONE);
        }
    }


    /**
     * Copies a bundled database asset into the app's database folder, overwriting any file already
     * at that path.
     */
    private void copyDatabase() {
        try {
            InputStream inFileInputStream = getActivity().getAssets().open("demo0423.db");
            String outFileName = getActivity().getDatabasePath("demo0423.db").getPath();
            OutputStream outputStream = new FileOutputStream(outFileName);

            byte[] buff = new byte[1024];
            int length = 0;
            // read() returns -1 at end of stream, so the loop stops there; each pass writes only
            // the bytes actually read, for example 1024, 1024, then 300 for a 2348-byte file.
            while ((length = inFileInputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }

            outputStream.flush();
            outputStream.close();
            inFileInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void lazyLoad() {
        // INVISIBLE keeps the badge's layout space, so nearby views do not move when the flag
        // changes; GONE would remove it.
        if (MainActivity.isNewVersion) {
            view_newVersion.setVisibility(View.VISIBLE);
        } else {
            view_newVersion.setVisibility(View.INVISIBLE);
        }
        resetUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (MainActivity.isNewVersion) {
            view_newVersion.setVisibility(View.VISIBLE);
        } else {
            view_newVersion.setVisibility(View.INVISIBLE);
        }
        resetUserInfo();
    }

    /**
     * Dispatches on view id; each branch either opens a screen or forwards a request to the host
     * MainActivity.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.bt_add_device) {
                IntentUtils.startActivity(getSupportActivity(), SearchActivity.class);
            } else if (v.getId() == R.id.tv_target) {
                IntentUtils.startActivity(getSupportActivity(), TargetActivity.class);
            } else if (v.getId() == R.id.tv_user_info) {
                // InfoActivity receives isAbout=true, so it can tell it was opened from this
                // screen.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAbout", true);
                IntentUtils.startActivity(getSupportActivity(), InfoActivity.class, bundle);
            } else if (v.getId() == R.id.bt_set_device) {
                IntentUtils.startActivity(getSupportActivity(), SettingActivity.class);
            } else if (v.getId() == R.id.tv_operate) { // 使用手册
                // WebActivity gets type 1 plus the manual URL that getUrl() picks for the current
                // locale; the privacy branch below uses type 2.
                startActivity(new Intent(getSupportActivity(), WebActivity.class).putExtra("type", 1).putExtra("EXTRA_DATA", getUrl()));
            } else if (v.getId() == R.id.tv_about) { // 关于
                IntentUtils.startActivity(getSupportActivity(), MoreActivity.class);
            } else if (v.getId() == R.id.bt_privacy) { // 隐私协议
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", 2).putExtra("EXTRA_DATA", "https://privacy.ring-maker.example/privacy"));
            } else if (v.getId() == R.id.bt_language_set) { // 语言设置
                startActivity(new Intent(getContext(), LanguageSetActivity.class));
            } else if (v.getId() == R.id.bt_factory_reset) {
                // Factory reset only runs after the user confirms in the dialog; cancelling leaves
                // preferences and the device untouched.
                TipsDialog dialog = new TipsDialog(getContext());
                dialog.setDialogTitle(R.string.hint);
                dialog.setDialogMsg(R.string.dialog_tips);
                dialog.setCommitClickListener(view -> {
                    dialog.dismiss();
                    // The STRING_TYPE preference is stored before the reset request, so it is
                    // already saved when MainActivity handles setRESET().
                    PreferencesUtils.putInt("STRING_TYPE", 1);
                    ((MainActivity) getSupportActivity()).setRESET();
                    // Posted through tv_target's handler, so LmAPI.SET_COLLECTION runs on the main
                    // thread 5000 ms after the reset request, not right away.
                    tv_target.postDelayed(() -> LmAPI.SET_COLLECTION(1200), 5000);
                });
                dialog.show();
            } else if (v.getId() == R.id.bt_ota_device) { // 手环检查升级
                ((MainActivity) getSupportActivity()).setVersionType(3);
                ((MainActivity) getSupportActivity()).checkVERSION();
            } else if (v.getId() == R.id.bt_app_device) { // app 检查升级
                ((MainActivity) getSupportActivity()).setVersionType(3);
                ((MainActivity) getSupportActivity()).getPresenter().checkAppVersion(ToolsUtils.getVersion(getActivity()));
            } else if (v.getId() == R.id.bt_rename_ble) {
                // Rename dialog: it stays open on invalid input and closes only after the name is
                // handed to MainActivity.
                EditDialog editDialog = new EditDialog(getContext());
                editDialog.setDialogTitle(R.string.hint);
                editDialog.setDialogMsg(R.string.input_edit_name);
                editDialog.setCommitClickListener(view -> {
                    name = editDialog.getInputTxt();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.show(getString(R.string.input_edit_name));
                    } else { // 名称最多12个字节
                        // The limit counts bytes in the platform default charset (UTF-8 on
                        // Android), not characters: 12 ASCII letters pass, 4 Chinese characters
                        // are 12 bytes and pass, 5 are 15 bytes and fail.
                        if (name.getBytes().length > 12) {
                            ToastUtils.show(getString(R.string.dialog_name_max_length));
                        } else {
                            ((MainActivity) getSupportActivity()).setReName(name);
                            // The dialog is dismissed only on this accepted path, so the user can
                            // fix a rejected name without reopening it.
                            editDialog.dismiss();
                        }
                    }
                });
                editDialog.show();
            } else if (v.getId() == R.id.login_text) { // 登录
                // When a user is already logged in, tapping the name does nothing.
                if (App.getInstance().getUserInfo() == null) {
                    IntentUtils.startActivity(getSupportActivity(), LoginActivity.class);
                }
            } else if (v.getId() == R.id.bt_family_space) {
                // Family space requires a logged-in user; otherwise the tap is sent to the login
                // screen.
                if (App.getInstance().getUserInfo() == null) {
                    IntentUtils.startActivity(getSupportActivity(), LoginActivity.class);
                } else {
                    IntentUtils.startActivity(getSupportActivity(), FamilySpaceActivity.class);
                }
            } else if (v.getId() == R.id.tv_feedback) { // 意见反馈
                IntentUtils.startActivity(getSupportActivity(), FeedbackActivity.class);
            } else if (v.getId() == R.id.iv_logout) { // 退出

                // Logout order after confirmation: drop the BLE connection, delete stored history
                // data, then let the presenter perform the account logout.
                TipsDialog dialog = new TipsDialog(getContext());
                dialog.setDialogTitle(R.string.notice);
                dialog.setDialogMsg(R.string.confirm_exit);
                dialog.setCommitClickListener(view -> {
                    dialog.dismiss();
                    BLEUtils.disconnectBLE(getSupportActivity());
                    DataApi.instance.deleteHistoryData();
                    ((MainActivity) getSupportActivity()).getPresenter().logoutForPhone();

                });
                dialog.show();

            }
        }
    };

    /**
     * Returns the last text typed into the rename dialog, or null if the dialog was never
     * committed.
     */
    public String getName() {
        return name;
    }

    // 刷新用户信息显示
    public void resetUserInfo() {
        // Logs the current user as JSON (null when logged out) before updating the header.
        Logger.show(TAG, "resetUserInfo" + GsonUtils.beanToJson(App.getInstance().getUserInfo()), 6);
        if (App.getInstance().getUserInfo() != null) {
            loginText.setText(App.getInstance().getUserInfo().getUsername());
            iv_logout.setVisibility(View.VISIBLE);
            App.getInstance().getUserInfo().getVipInfo();
        } else {
            loginText.setText(getString(R.string.login_now));
            iv_logout.setVisibility(View.GONE);
        }
    }

    // 退出登录
    public void logoutForPhone() {
        // Clears the stored token, name, address and last MAC by writing empty strings, then
        // restarts the app from its launcher activity.
        PreferencesUtils.putString(Constant.TOKEN, "");
        PreferencesUtils.putString("name", "");
        PreferencesUtils.putString("address", "");
        PreferencesUtils.putString("LAST_MAC", "");

        try {
            // Every activity is finished before the relaunch. Any exception is swallowed,
            // including a null launch intent, in which case the app is not restarted.
            ActManager.getAppManager().finishAllActivity();
            Intent mStartActivity = getSupportActivity().getPackageManager().
                    getLaunchIntentForPackage(getSupportActivity().getPackageName());
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getSupportActivity().startActivity(mStartActivity);
        } catch (Exception e) {
        }
    }

    /**
     * View references bound in finishCreateView(); lazyLoad(), onResume() and resetUserInfo() use
     * them, so those must run after view creation.
     */
    TextView tv_about, tv_time, tv_target, tv_user_info;
    View view_newVersion;
    LinearLayout gotoLogin;
    TextView loginText;
    ImageView iv_logout;

    /**
     * Chooses the user manual page from the default locale's language code; any language not
     * listed keeps the English page set as the starting value.
     */
    public String getUrl() {
        // 获取当前系统的语言环境
        String currentLanguage = Locale.getDefault().getLanguage();
        Log.e("xxxx", currentLanguage + "getUrl currentLanguage");

        String url = "http://www.ring-maker.example/manual/manual_en.html";
        // For Chinese the country also matters: TW or HK pick the traditional page, any other
        // country (for example CN) the simplified page; pt falls through to English.
        if (currentLanguage.equals("zh")) {// 中文传参"zh"
            // 繁体中文
            if (Locale.getDefault().getCountry().equals("TW") || Locale.getDefault().getCountry().equals("HK")) {
                url = "http://www.ring-maker.example/manual/manual_tr.html";
            } else {
                url = "http://www.ring-maker.example/manual/manual_cn.html";
            }
        } else if (currentLanguage.equals("en")) { // 英文传参"en"
            url = "http://www.ring-maker.example/manual/manual_en.html";
        } else if (currentLanguage.equals("fr")) {//法语传参"fr"
            url = "http://www.ring-maker.example/manual/manual_fr.html";
        } else if (currentLanguage.equals("it")) {//意大利语传参"it"
            url = "http://www.ring-maker.example/manual/manual_it.html";
        } else if (currentLanguage.equals("de")) {//德语传参"de"
            url = "http://www.ring-maker.example/manual/manual_de.html";
        } else if (currentLanguage.equals("es")) {//西班牙语传参"es"
            url = "http://www.ring-maker.example/manual/manual_es.html";
        } else if (currentLanguage.equals("ar")) {//阿拉伯语传参"ar"
            url = "http://www.ring-maker.example/manual/manual_ar.html";
        } else if (currentLanguage.equals("ru")) {//俄语传参"ru"
            url = "http://www.ring-maker.example/manual/manual_ru.html";
        } else if (currentLanguage.equals("ja")) {//日语传参"ja"
            url = "http://www.ring-maker.example/manual/manual_ja.html";
        } else if (currentLanguage.equals("ko")) {//韩语传参"ko"
            url = "http://www.ring-maker.example/manual/manual_ko.html";
        }
        return url;
    }

    // 是否显示亲情空间
    public void showFamilySpace(boolean isShow) {
        // GONE removes the section from layout entirely rather than leaving empty space.
        family_space_layout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Despite its name, this only forwards to the host presenter's logoutForPhone(); nothing is
     * uploaded here.
     */
    public void upload() {
        ((MainActivity) getSupportActivity()).getPresenter().logoutForPhone();

    }
}
