package com.smart.bing.load;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zenravan.ring.R;

/**
 * Loading spinner with a line of text. It can be closed with Back but not by touching outside.
 */
public class SimpleLoadingDialog extends Dialog {
    private TextView textView;

    public SimpleLoadingDialog(Context context) {
        super(context, R.style.style_loading_dialog);
        setContentView(R.layout.framework_loading_dialog);
        setCanceledOnTouchOutside(false);
        textView = findViewById(R.id.tv_loading_dialog_text);
    }

    /**
     * Shows the text, and the dialog when it is not showing yet.
     */
    public void showFirst(String msg) {
        textView.setText(msg);
        if (!isShowing()) {
            show();
        }
    }
}
