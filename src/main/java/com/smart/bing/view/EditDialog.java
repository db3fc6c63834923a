/*
 * The constructor builds the view from the layout and keeps the title, input and confirm views for
 * the setters. Only the cancel button gets a listener here, so confirm does nothing until
 * setCommitClickListener is called.
 */
package com.smart.bing.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenravan.ring.R;

/**
 * Dialog asking for one line of text (R.layout.dialog_edit). Cancel closes it; the confirm
 * listener must close it itself.
 */
public class EditDialog extends Dialog {
    private TextView view_dialog_title;
    private EditText view_dialog_msg;
    private TextView view_dialog_commit;

    public EditDialog(Context context) {
        super(context, R.style.dialogstyle);
        setContentView(R.layout.dialog_edit);
        view_dialog_title = findViewById(R.id.view_dialog_title);
        view_dialog_msg = findViewById(R.id.view_dialog_msg);
        view_dialog_commit = findViewById(R.id.view_dialog_commit);
        findViewById(R.id.view_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Takes a string resource id, not text.
     */
    public void setDialogTitle(int title) {
        view_dialog_title.setText(title);
    }

    /**
     * The prompt, shown as the input's hint.
     */
    public void setDialogMsg(int msg) {
        view_dialog_msg.setHint(msg);
    }

    public String getInputTxt() {
        // Leading and trailing spaces are trimmed, so an input of only spaces returns an empty
        // string.
        return view_dialog_msg.getText().toString().trim();
    }

    public void setCommitClickListener(View.OnClickListener listener) {
        view_dialog_commit.setOnClickListener(listener);
    }
}
