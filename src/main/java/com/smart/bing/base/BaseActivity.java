package com.smart.bing.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lm.library.mvp.BasePresenter;
import com.lm.sdk.LmAPI;
import com.lm.sdk.inter.IResponseListener;
import com.lxj.xpopup.core.BasePopupView;
import com.smart.bing.activity.WelcomeActivity;
import com.smart.bing.load.SimpleLoadingDialog;
import com.zenravan.ring.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's screens: shows getLayoutId(), then calls initViews(). While the screen exists
 * it receives the ring's replies and connection states (the IResponseListener methods, empty
 * here). It also offers the title bar (txt_title, img_back), a progress dialog and permission
 * helpers.
 */
public abstract class BaseActivity<P extends BasePresenter> extends com.lm.library.mvp.BaseActivity<P> implements IResponseListener {
    protected final String TAG = getClass().getSimpleName();
    /**
     * Why the firmware version is being read: 0 none, 1 found, 2 and 3 asked by the user.
     */
    public int versionType;
    public View img_back;
    public BasePopupView basePopupView;
    private SimpleLoadingDialog progressDialog;
    private boolean listening;
    private int permissionRequestCode = -1;

    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes at once after a forced kill (restartApp).
        if (isFinishing()) {
            return;
        }
        setContentView(getLayoutId());
        img_back = findViewById(R.id.img_back);
        LmAPI.addWLSCmdListener(this, this);
        listening = true;
        initViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        if (listening) {
            LmAPI.removeWLSCmdListener(this);
            listening = false;
        }
        super.onDestroy();
    }

    /**
     * Fills the title bar of the layout, if it has one; the back arrow closes the screen.
     */
    public void setToolBarInfo(String title, boolean showBack) {
        TextView txt_title = findViewById(R.id.txt_title);
        if (txt_title != null) {
            txt_title.setText(title);
        }
        img_back = findViewById(R.id.img_back);
        if (img_back != null) {
            img_back.setVisibility(showBack ? View.VISIBLE : View.GONE);
            img_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public String getRsString(int id) {
        return getResources().getString(id);
    }

    public void setVersionType(int versionType) {
        this.versionType = versionType;
    }

    /**
     * Titles of the health modules and report sections, by their key.
     */
    public Map<String, String> getInfoTitle() {
        Map<String, String> map = new HashMap<>();
        map.put("quantiDNA", getRsString(R.string.modules_type_DNA));
        map.put("gutHealth", getRsString(R.string.modules_type_GUT));
        map.put("heartHealth", getRsString(R.string.heartHealth));
        map.put("healthRuler", getRsString(R.string.healthRuler));
        map.put("youthRuler", getRsString(R.string.youthRuler));
        map.put("healthManagement", getRsString(R.string.report_tip_heath));
        map.put("bloodSugar", getRsString(R.string.blood_sugar));
        return map;
    }

    public void showProgressDialog(String msg) {
        setMessage(msg);
    }

    /**
     * Shows the progress dialog with msg, opening it when it is not showing.
     */
    public void setMessage(String msg) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new SimpleLoadingDialog(this);
        }
        progressDialog.showFirst(msg);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public boolean checkPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * permissionSuccess(requestCode) follows when all of them are granted.
     */
    public void requestPermission(String[] permissions, int requestCode) {
        permissionRequestCode = requestCode;
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only answers to requestPermission count, not requests made by libraries.
        if (requestCode != permissionRequestCode) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (grantResults.length > 0) {
            permissionSuccess(requestCode);
        }
    }

    public void permissionSuccess(int requestCode) {
    }

    /**
     * Opens the system page of this app, where permissions can be granted.
     */
    public void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Starts the app afresh from the splash screen, closing every screen (after a forced kill or a
     * language change).
     */
    @Override
    public void restartApp() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void VERSION(byte type, String version) {
    }

    @Override
    public void timeOut() {
    }

    @Override
    public void onSport(int type, byte[] bytes) {
    }

    @Override
    public void battery(byte level, byte charging) {
    }

    @Override
    public void collection(byte[] bytes) {
    }

    @Override
    public void reset(byte[] bytes) {
    }

    @Override
    public void stepCount(byte[] bytes) {
    }

    @Override
    public void onKeyTest(byte[] bytes) {
    }

    @Override
    public void CLEAR_HISTORY() {
    }

    @Override
    public void saveData(String bytes) {
    }

    @Override
    public void syncTime(byte success) {
    }

    @Override
    public void reName(byte status) {
    }

    @Override
    public void lmBleConnecting(int status) {
    }

    @Override
    public void lmBleConnectionFailed(int status) {
    }

    @Override
    public void lmBleConnectionSucceeded(int status) {
    }
}
