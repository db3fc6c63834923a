/*
 * Base RxJava subscriber for requests that yield a JsonResult. It shows an optional loading dialog
 * while the request runs and dismisses it on every outcome. It turns each response into a single
 * onSuccess string or an onFail code and message. Connection and socket errors open a network tips
 * dialog, guarded by Constant.isShowNetDialog, which is set when the dialog is shown and cleared
 * when it is dismissed. Subclasses implement onSuccess, and failures and errors also go to the
 * static onHttpErrorListener when one is set.
 */
package com.lm.library.http;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lm.library.R;
import com.lm.library.constant.Constant;
import com.lm.library.utils.DialogLoading;
import com.lm.library.utils.GsonUtils;
import com.lm.library.utils.StringUtils;
import com.lm.library.view.TipsNetDialog;

import java.net.ConnectException;
import java.net.SocketException;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<JsonResult> {

    private Activity context;
    private boolean isShow;

    private DialogLoading loadDialog;

    private TipsNetDialog dialog;

    public static abstract class OnHttpErrorListener {

        public abstract void onFailListener(Activity context, int code, String msg);

        public abstract void onErrorListener(Context context, Throwable e);
    }

    /**
     * One static listener shared by every subscriber; while it is null, onFail does nothing unless
     * a subclass overrides it.
     */
    public static OnHttpErrorListener onHttpErrorListener;

    public BaseSubscriber(Activity context) {
        this(context, false);
    }

    public BaseSubscriber(final Activity context, final boolean isShow) {
        super();
        this.context = context;
        this.isShow = isShow;
        // The dialogs are built on the main thread, at once when constructed there and otherwise by
        // a posted task. If the subscription starts before a posted task runs, onStart finds
        // loadDialog null and no loading dialog appears.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable init = new Runnable() {
            @Override
            public void run() {
                if (isShow) {
                    if (loadDialog != null) {
                        loadDialog.dismiss();
                        loadDialog = null;
                    }
                    loadDialog = new DialogLoading(context);
                    loadDialog.setCancelable(true);
                    loadDialog.setCanceledOnTouchOutside(false);
                }
                Log.e("OKHttp", "TipsNetDialog :" + context);
                // The tips dialog is built only for a non-null activity that is not finishing; if
                // it stays null, onError never shows it.
                if (dialog == null && context != null && !context.isFinishing()) {
                    dialog = new TipsNetDialog(context);
                    dialog.setCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setCommitClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setDialogTitle(R.string.hint);
                    dialog.setDialogMsg(R.string.hint_net);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Clearing the shared flag lets the next connection error in any
                            // subscriber show its dialog again.
                            Constant.isShowNetDialog = false;
                        }
                    });
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            init.run();
        } else {
            handler.post(init);
        }
    }

    @Override
    public void onStart() {
        if (loadDialog != null && isShow)
            loadDialog.show();
    }

    @Override
    public void onCompleted() {
        // Each path that ends the request dismisses the dialog and nulls the field, so a later
        // path skips a second dismissal.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
            loadDialog = null;
        }
    }

    @Override
    public void onError(Throwable e) {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
            loadDialog = null;
        }
        if (onHttpErrorListener != null) {
            onHttpErrorListener.onErrorListener(context, e);
        }
        // Only connection-level failures open the tips dialog; other errors reach only the
        // listener.
        if (e instanceof ConnectException || e instanceof SocketException) {
            Log.e("OKHttp", "onError:" + e.toString());
            // dialog can only be non-null when context was non-null at construction, so
            // isFinishing has an activity to ask.
            if (dialog != null && !Constant.isShowNetDialog && !context.isFinishing()) {
                Constant.isShowNetDialog = true;
                dialog.show();
            }
        }
    }

    @Override
    public void onNext(JsonResult model) {
        Log.e("OKHttp", "onNext   --------------------------------- ");
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
            loadDialog = null;
        }
        try {
            // First case: the code field itself parses as a JSON object (a null code counts as not
            // JSON). An errcode of 0 passes the appTicket string from data on, and any other
            // errcode goes to onFail with data as text. Example: code {"errcode":0} with data
            // {"appTicket":"x"} yields onSuccess("x").
            if (isJson(model.getCode())) {
                JSONObject jsonObject = JSON.parseObject(model.getCode().toString());
                if (jsonObject.getIntValue("errcode") == 0) {
                    JSONObject jsonObject1 = JSON.parseObject(model.getData().toString());
                    onSuccess(jsonObject1.getString("appTicket"));
                    return;
                } else {
                    onFail(jsonObject.getIntValue("errcode"), model.getData().toString());
                }
                return;
            }
            // Second case: status 200. A JSON result is passed on as text, a plain string or null
            // result becomes an empty string, and any other object is serialized with fastjson.
            if (model.getStatus() == 200) {
                if (isJson(model.getResult())) {
                    onSuccess(model.getResult().toString());
                } else if (model.getResult() instanceof String) {
                    onSuccess("");
                } else if (model.getResult() == null) {
                    onSuccess("");
                } else {
                    onSuccess(JSON.toJSONString(model.getResult()));
                }
            } else if (model.getCode() != null && Integer.parseInt(model.getCode().toString()) == 200) {
                if (model.getData() instanceof String && TextUtils.isEmpty((String) model.getData())) {
                    onSuccess("");
                } else if (model.getData() instanceof String) {
                    onSuccess(model.getData().toString());
                } else if (model.getResult() != null) {
                    onSuccess(JSON.toJSONString(model.getResult()));
                } else if (model.getImg() != null) {
                    onSuccess(model.getImg() + "-" + model.getUuid());
                } else if (model.getData() == null) {
                    onSuccess("");
                } else {
                    onSuccess(JSON.toJSONString(model.getData()));
                }
            } else {
                // Otherwise it fails: code is preferred over status, and message over msg unless
                // message is empty.
                onFail(model.getCode() == null ? model.getStatus() : Integer.parseInt(model.getCode().toString()), StringUtils.isEmpty(model.getMessage()) ? model.getMsg() : model.getMessage());
            }
        } catch (Exception e) {
            Log.e("OKHttp", "onNext    " + GsonUtils.beanToJson(model));
            Log.e("OKHttp", "onNext    (" + model.getCode() + ")   " + e.getMessage());
            // failCode falls back to status when code is not numeric, so this path does not throw
            // again for the same reason.
            onFail(model.getCode() == null ? model.getStatus() : failCode(model), StringUtils.isEmpty(model.getMessage()) ? model.getMsg() : model.getMessage());
        }
    }

    private int failCode(JsonResult model) {
        try {
            return Integer.parseInt(model.getCode().toString());
        } catch (NumberFormatException e) {
            return model.getStatus();
        }
    }

    /**
     * True only when the value's text parses as a JSON object; arrays, plain strings and null
     * (through the caught exception) give false.
     */
    boolean isJson(Object json) {
        try {
            new org.json.JSONObject(json.toString());
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    public abstract void onSuccess(String json);

    /**
     * By default this only forwards to the static listener, and subclasses may override it.
     */
    public void onFail(int code, String msg) {
        if (onHttpErrorListener != null) {
            onHttpErrorListener.onFailListener(context, code, msg);
        }
    }

}
