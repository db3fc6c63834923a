/*
 * Shows a modal prompt with a title, a message, and confirm and cancel buttons, using the
 * dialog_net_tips layout and the style_net_dialog theme. The constructor inflates the layout and
 * caches the four text views, so every setter works right after construction and before show().
 * Each setter returns the same dialog, so calls can be chained. The cancel button dismisses the
 * dialog by default, while the confirm button does nothing until a listener is set.
 */
package com.lm.library.view;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lm.library.R;

public class TipsNetDialog extends Dialog {
    private TextView view_dialog_title;
    private TextView view_dialog_msg;
    private TextView view_dialog_commit;
    private TextView view_dialog_cancel;

    public TipsNetDialog(Context context) {
        super(context, R.style.style_net_dialog);
        // Logs the passed context at error level each time a dialog is built.
        Log.e("TipsNetDialog", "Context" + context);
        setContentView(R.layout.dialog_net_tips);
        view_dialog_title = findViewById(R.id.view_dialog_title);
        view_dialog_msg = findViewById(R.id.view_dialog_msg);
        view_dialog_commit = findViewById(R.id.view_dialog_commit);
        view_dialog_cancel = findViewById(R.id.view_dialog_cancel);
        // This is only the default cancel behaviour: either setCancelClickListener overload
        // replaces it, so a custom listener must call dismiss() itself if the dialog should close.
        view_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 设置标题
     *
     * @param title
     * @return
     */
    public TipsNetDialog setDialogTitle(int title) {
        // The int is a string resource id resolved by setText(int), not a number to display.
        view_dialog_title.setText(title);
        return this;
    }

    /**
     * 设置标题
     *
     * @param title
     * @return
     */
    public TipsNetDialog setDialogTitle(String title) {
        view_dialog_title.setText(title);
        return this;
    }

    /**
     * 设置弹窗内容
     *
     * @param msg
     * @return
     */
    public TipsNetDialog setDialogMsg(int msg) {
        view_dialog_msg.setText(msg);
        return this;
    }

    /**
     * 设置弹窗内容
     *
     * @param msg
     * @return
     */
    public TipsNetDialog setDialogMsg(String msg) {
        view_dialog_msg.setText(msg);
        return this;
    }

    /**
     * 设置弹窗内容
     *
     * @param msg
     * @return
     */
    public TipsNetDialog setDialogMsgMovementMethod(SpannableString msg) {
        view_dialog_msg.setText(msg);
        // LinkMovementMethod makes clickable spans in the message respond to taps; the plain
        // setDialogMsg overloads do not set it.
        view_dialog_msg.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }



    /**
     * 设置确定按钮点击事件
     * @param listener
     * @return
     */
    public TipsNetDialog setCommitClickListener(View.OnClickListener listener) {
        view_dialog_commit.setOnClickListener(listener);
        return this;
    }
    /**
     * 设置确定按钮文字
     * @param resId
     * @return
     */
    public TipsNetDialog setCommitClickListener(int resId, View.OnClickListener listener) {
        // resId is a string resource id for the confirm label, and the listener replaces any one
        // set earlier.
        view_dialog_commit.setText(resId);
        view_dialog_commit.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置取消按钮点击事件
     * @param listener
     * @return
     */
    public TipsNetDialog setCancelClickListener(View.OnClickListener listener) {
        view_dialog_cancel.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置取消按钮文字
     * @param resId
     * @return
     */
    public TipsNetDialog setCancelClickListener(int resId, View.OnClickListener listener) {
        view_dialog_cancel.setText(resId);
        view_dialog_cancel.setOnClickListener(listener);
        return this;
    }
}
