/*
 * Runs a countdown on a TextView used as a resend button. While running, it keeps the button
 * disabled and shows the resend label with the remaining whole seconds; at the end it restores the
 * plain label and enables the button.
 */
package com.smart.bing.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.zenravan.ring.R;

public class TimeCountUtil extends CountDownTimer {
    private TextView btn;// 按钮
    private Activity activity;
    public TimeCountUtil(Activity activity, long millisInFuture,
                         long countDownInterval,
                         TextView btn) {
        super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        this.activity = activity;
        this.btn = btn;
    }

    @Override
    public void onFinish() {// 计时完毕时触发
        btn.setText(activity.getString(R.string.resend));
        btn.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {// 计时过程显示
        btn.setEnabled(false);
        // Integer division truncates, so 59,400 ms left shows as 59s.
        btn.setText(activity.getString(R.string.resend)+"（" + millisUntilFinished / 1000 + "s）");
    }
}
