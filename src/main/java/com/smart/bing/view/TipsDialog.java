/*
 * Wraps a titled message dialog built from a layout. It exposes setters for the title, the message
 * and both button listeners. A caller creates it, sets the texts and listeners, then shows it.
 * Each listener setter replaces whatever the button held before.
 */
package com.smart.bing.view;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.zenravan.ring.R;

/**
 * Message dialog with a title and confirm/cancel buttons (R.layout.dialog_tips). Cancel closes it
 * unless another listener is set; the confirm listener must close it itself.
 */
public class TipsDialog extends Dialog {
    private TextView view_dialog_title;
    private TextView view_dialog_msg;
    private TextView view_dialog_commit;
    private TextView view_dialog_cancel;

    public TipsDialog(Context context) {
        // The theme goes to the Dialog constructor before setContentView, so the layout inflates
        // with that style.
        super(context, R.style.dialogstyle);
        setContentView(R.layout.dialog_tips);
        view_dialog_title = findViewById(R.id.view_dialog_title);
        view_dialog_msg = findViewById(R.id.view_dialog_msg);
        view_dialog_commit = findViewById(R.id.view_dialog_commit);
        view_dialog_cancel = findViewById(R.id.view_dialog_cancel);
        // This is installed here so that a dialog shown without further setup can still be closed.
        // setCancelClickListener overwrites it rather than adding to it.
        view_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The int is a string resource id, not a number to display. TextView.setText(int) throws if no
     * such resource exists. The same holds for setDialogMsg(int) and for the confirm button's
     * resId.
     */
    public void setDialogTitle(int title) {
        view_dialog_title.setText(title);
    }

    public void setDialogTitle(String title) {
        view_dialog_title.setText(title);
    }

    public void setDialogMsg(int msg) {
        view_dialog_msg.setText(msg);
    }

    public void setDialogMsg(String msg) {
        view_dialog_msg.setText(msg);
    }

    /**
     * Shows a text whose clickable spans respond to taps.
     */
    public void setDialogMsgMovementMethod(SpannableString msg) {
        view_dialog_msg.setText(msg);
        // Without LinkMovementMethod, ClickableSpans in the text still render but never receive
        // taps.
        view_dialog_msg.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setCommitClickListener(View.OnClickListener listener) {
        view_dialog_commit.setOnClickListener(listener);
    }

    /**
     * Also sets the confirm button's text.
     */
    public void setCommitClickListener(int resId, View.OnClickListener listener) {
        // The text is set first and the listener second. A listener set earlier through the
        // one-argument overload is replaced.
        view_dialog_commit.setText(resId);
        view_dialog_commit.setOnClickListener(listener);
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        view_dialog_cancel.setOnClickListener(listener);
    }
}
