/*
 * Shows a permission prompt as an indefinite Snackbar pinned under the status bar, with a custom
 * layout holding a title, message, grant button and close button. Grant dismisses the bar and asks
 * the system for the given permissions with the caller's request code, so the result comes back to
 * that activity's permission-result callback. Close dismisses the bar and shows a short toast. One
 * shared instance keeps the bar currently shown in its public snackbar field, which a dismissal
 * callback clears.
 */
package com.smart.bing.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.lm.library.R;

public class TopSnackbarPermissionHelper {
    private static TopSnackbarPermissionHelper mInstance;
    public Snackbar snackbar;
    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static TopSnackbarPermissionHelper getInstance() {
        if (mInstance == null) {
            synchronized (TopSnackbarPermissionHelper.class) {
                if (mInstance == null) {
                    mInstance = new TopSnackbarPermissionHelper();
                }
            }
        }
        return mInstance;
    }
    /**
     * 显示顶部Snackbar
     */
    public void showTopSnackbarPermissionRequest(Activity activity,String[] strings,String title,String open,int code) {

        // 创建Snackbar并设置显示在顶部
        snackbar = Snackbar.make(
                activity.findViewById(android.R.id.content),
                "",
                BaseTransientBottomBar.LENGTH_INDEFINITE);

        // The empty text and LENGTH_INDEFINITE mean the bar has no default message and stays until
        // a button dismisses it.
        View snackbarView = snackbar.getView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
        // Gravity.TOP places the bar at the top of its parent instead of its default bottom
        // position.
        params.gravity = Gravity.TOP;
        params.setMargins(0, getStatusBarHeight(activity), 0, 0); // 考虑状态栏高度
        snackbarView.setLayoutParams(params);
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorPrimary));

        // 自定义布局
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbarView;
        // Clearing the layout removes the Snackbar's own text and action views, so only the
        // inflated custom view shows.
        snackbarLayout.removeAllViews();
        View customView = LayoutInflater.from(activity)
                .inflate(com.zenravan.ring.R.layout.layout_top_permission_request, null);

        TextView tvTitle = customView.findViewById(com.lxj.xpopupext.R.id.tv_title);
        TextView tvMessage = customView.findViewById(com.zenravan.ring.R.id.tv_message);
        Button btnGrant = customView.findViewById(com.zenravan.ring.R.id.btn_grant);
        Button btnCancel = customView.findViewById(com.zenravan.ring.R.id.btn_close);

        // 设置文本
        tvTitle.setText(title);
        tvMessage.setText(open);

        // 设置按钮点击事件
        btnGrant.setOnClickListener(v -> {
            snackbar.dismiss();
            requestPermission(activity,strings,code);
        });

        btnCancel.setOnClickListener(v -> {
            snackbar.dismiss();
            onPermissionDenied(activity);
        });

        // 添加自定义视图
        snackbarLayout.addView(customView, 0);

        // 设置内边距（可选）
        snackbarLayout.setPadding(0, 0, 0, 0);

        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                // Clears the field only when the dismissed bar is still the current one, so a bar
                // shown later stays in the field when an older one finishes.
                if (snackbar == transientBottomBar) {
                    snackbar = null;
                }
            }
        });

        snackbar.show();
    }

    /**
     * 获取状态栏高度
     */
    private static int getStatusBarHeight(Activity activity) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. An id of 0 means it was not
        // found; the height then stays 0 and no top margin is added.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 请求权限
     */
    private static void requestPermission(Activity activity,String[] permissions,int code) {
        ActivityCompat.requestPermissions(activity,permissions,code);
    }

    /**
     * 权限被拒绝时的处理
     */
    private static void onPermissionDenied(Activity activity) {
        Toast.makeText(activity, "权限申请已取消", Toast.LENGTH_SHORT).show();
    }
}
