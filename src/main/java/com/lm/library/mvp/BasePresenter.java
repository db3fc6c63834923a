/*
 * Holds the view a presenter works for and offers navigation helpers and empty lifecycle hooks for
 * subclasses. The view is stored either by create, which then calls onCreate, or by onCreateView.
 * The navigation methods resolve an Activity from that view through getActivity, so they need a
 * view that is an Activity or an attached Fragment.
 */
package com.lm.library.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * presenter的设计是为了解决在commit状态下不能更改界面
 * presenter需要摒弃对view的直接引用
 * 对应的事件不需要完全参照fragment的生命周期
 * 例如需要进行广播注册和解注册可以放到pause和resume中
 * 或者绑定订阅和解绑可以放入到生命周期中
 */
public class BasePresenter<ViewType> {
    /**
     * Package-private, so only classes in com.lm.library.mvp can read or set it directly.
     */
    String id;
    /**
     * Null until create or onCreateView stores a view.
     */
    private ViewType view;

    /**
     * 获得页面展示
     *
     * @return
     */
    private Activity getActivity() {
        Activity activity;
        // An Activity view is used as it is, and a Fragment view yields its host activity, which
        // is null when the fragment is not attached.
        if (getView() instanceof Activity) {
            activity = (Activity) getView();
        } else if (getView() instanceof Fragment) {
            activity = ((Fragment) getView()).getActivity();
        } else {
            // Any other view, including none, throws; with no view the message ends in "null".
            throw new RuntimeException("No View Found" + (getView() == null ? "null" : getView().getClass().getName()));
        }
        return activity;
    }

    /**
     * 跳转Intent
     *
     * @param intent
     */
    public void startActivity(Intent intent) {
        getActivity().startActivity(intent);
    }

    /**
     * 跳转Activity
     *
     * @param activityClass
     * @param finishSelf
     */
    public void startActivity(Class<? extends Activity> activityClass, boolean finishSelf) {
        Activity activity = getActivity();
        Intent intent = new Intent(activity, activityClass);
        activity.startActivity(intent);
        // The new activity is started before finish is called on the current one.
        if (finishSelf)
            activity.finish();
    }

    /**
     * 跳转Activity
     *
     * @param activityClass
     */
    public void startActivity(Class<? extends Activity> activityClass) {
        Activity activity = getActivity();
        Intent intent = new Intent(activity, activityClass);
        activity.startActivity(intent);
    }

    /**
     * 创建View
     */
    protected void onCreateView(ViewType view) {
        this.view = view;
    }

    public final ViewType getView() {
        return view;
    }

    /**
     * view创建完毕，之后才会调用到这里
     */
    void create(ViewType view, Bundle savedInstanceState) {
        // Stored before onCreate so that getView already returns this view inside onCreate
        // overrides.
        this.view = view;
        onCreate(view, savedInstanceState);
    }

    /**
     * 创建数据，注册广播，handler等操作
     *
     * @param savedInstanceState
     */
    protected void onCreate(ViewType view, Bundle savedInstanceState) {
    }

    /**
     * view完全被销毁，取消网络请求，解除handler
     */
    protected void onDestroyView() {
    }

    /**
     * 保存数据
     *
     * @param savedInstanceState
     */
    protected void onSave(Bundle savedInstanceState) {
    }

    /**
     * 获取到闭结果
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        from
     */
    protected void onResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    /**
     * 停止之前暂停或者注册
     */
    protected void onResume() {
    }

    /**
     * 停止之前暂停或者销毁
     */
    protected void onPause() {
    }

    /**
     * 完全销毁界面，一般视为不可用
     */
    protected void onDestroy() {
    }

}
