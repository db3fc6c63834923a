/*
 * Applies the stored or system language, forwards each lifecycle callback to a ViewHelper that
 * supplies the presenter, and tracks network connectivity. onCreate picks the language from
 * preferences before calling super. Then, unless AppStatusManager reports a forced kill, it
 * creates the helper, adds the activity to ActManager, publishes itself through the static evevt
 * callback, reads the current network type and registers a connectivity receiver. onNetChange, the
 * NetEvevt callback, updates netMobile, and isNetConnect maps that type to a yes or no answer.
 * onDestroy releases what onCreate set up.
 */
package com.lm.library.mvp;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lm.library.broadcast.NetBroadcastReceiver;
import com.lm.library.utils.ActManager;
import com.lm.library.utils.LanguageUtil;
import com.lm.library.utils.NetworkUtils;
import com.lm.library.utils.PreferencesUtils;
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;
import com.zeugmasolutions.localehelper.LocaleHelper;
import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegate;
import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegateImpl;

import java.util.Locale;

public class BaseActivity<PresenterType extends BasePresenter> extends LocaleAwareCompatActivity implements NetBroadcastReceiver.NetEvevt {
    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Static, so it refers to the last activity whose onCreate ran to the end. onDestroy clears it
     * only while it still points at the activity being destroyed, which leaves a newer activity in
     * place.
     */
    public static NetBroadcastReceiver.NetEvevt evevt;
    public BaseActivity ctx;
    /**
     * Created during field initialization with this activity, so it exists before any lifecycle
     * method forwards to it.
     */
    private ViewHelper<PresenterType> helper = new ViewHelper<>(this);
    /**
     * 当前网络类型，1、2、3、4 视为有网络连接
     */
    protected int netMobile;
    LocaleHelperActivityDelegate localeDelegate = new LocaleHelperActivityDelegateImpl();

    @Override
    protected void attachBaseContext(Context base) {
        // Passes the base context through the locale delegate before the framework attaches it, so
        // the activity works on the context the delegate returns.
        super.attachBaseContext(localeDelegate.attachBaseContext(base));
    }

    @Override
    public Context createConfigurationContext(Configuration configuration) {
        Context context = super.createConfigurationContext(configuration);
        return LocaleHelper.INSTANCE.onAttach(context);
    }

    @Override
    public Context getApplicationContext() {
        return localeDelegate.getApplicationContext(super.getApplicationContext());
    }

    @Override
    public void updateLocale(Locale locale) {
        localeDelegate.setLocale(this, locale);
        ctx = this;
    }

    public final static void followSystemLanguage(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale = Locale.getDefault();
        Log.e("locale", " followSystemLanguage:" + locale.getLanguage() + "   " + locale.getCountry());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // With no saved language the system default is only logged; otherwise setLanguage may
        // apply the saved one. Both paths run before super.onCreate.
        if (TextUtils.isEmpty(PreferencesUtils.getString("current_language", ""))) {
            followSystemLanguage(this);
        } else {
            setLanguage();
        }
        super.onCreate(savedInstanceState);
        ctx = this;
        localeDelegate.onCreate(this);
        // After a forced kill, restartApp runs and onCreate returns early, so the helper is not
        // created, nothing is added to ActManager and no receiver is registered. onDestroy checks
        // myReceiver for null because of this path.
        if (AppStatusManager.getInstance().getAppStatus() == AppStatusConstant.APP_FORCE_KILLED) {
            restartApp();
            return;
        }
        helper.onCreate(savedInstanceState);
        ActManager.getAppManager().addActivity(this);
        evevt = this;
        inspectNet();
        registerReceiver();
    }

    private void setLanguage() {
        // Applies the saved language and country only while is_follow_system is false; when it is
        // true nothing changes here.
        if (!PreferencesUtils.getBoolean("is_follow_system", false)) {
            String current_country = PreferencesUtils.getString("current_country", "");
            String current_language = PreferencesUtils.getString("current_language", "");
            Log.e("locale", " followSystemLanguage:" + current_country + " xx " + current_language);
            LanguageUtil.changeLanguage(this, current_language, current_country);
        }
    }

    protected void onResume() {
        super.onResume();
        localeDelegate.onResumed(this);
        helper.onResume();
    }

    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        helper.onPostCreate();
    }

    protected void onDestroy() {
        super.onDestroy();
        helper.onDestroyView();
        // The helper's onDestroyView runs on every destroy, but its onDestroy runs only when the
        // activity is finishing, not when it is being recreated, for example after a rotation.
        if (isFinishing())
            helper.onDestroy();
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
            // Nulled after unregistering so the field no longer refers to a released receiver.
            myReceiver = null;
        }
        if (evevt == this) {
            evevt = null;
        }
        ActManager.getAppManager().finishActivity(this);
    }

    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        helper.onSave(outState);
    }

    protected void onPause() {
        super.onPause();
        localeDelegate.onPaused();
        helper.onPause();
    }

    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        helper.onResult(requestCode, resultCode, data);
    }

    public PresenterType getPresenter() {
        return helper.getPresenter();
    }

    /**
     * Empty here and called from onCreate after a forced kill, so only an override does anything
     * at that point.
     */
    public void restartApp() {
    }

    @NonNull
    @Override
    public Resources getResources() {
        final Resources resources = super.getResources();
        // Each call resets the resources' configuration to defaults, so a system font scale of
        // 1.3, for example, is replaced by 1.0 and text size ignores the user's font setting.
        final Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    private NetBroadcastReceiver myReceiver;

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);
        myReceiver = new NetBroadcastReceiver();
        // From API 34 the receiver is registered as not exported, so other apps cannot send to it,
        // while system broadcasts such as CONNECTIVITY_ACTION still arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(myReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(myReceiver, filter);
        }
    }

    public boolean inspectNet() {
        netMobile = NetworkUtils.getNetWorkType(this);
        return isNetConnect();
    }

    /*** 网络变化之后的类型*/
    @Override
    public void onNetChange(int netMobile) {
        this.netMobile = netMobile;
        isNetConnect();
    }

    /*** 判断有无网络*/
    public boolean isNetConnect() {
        // Types 1 to 4 count as connected, and any other value, for example 0 or -1, means no
        // connection.
        if (netMobile == 1) {
            return true;
        } else return netMobile == 4 || netMobile == 3 || netMobile == 2;
    }
}
