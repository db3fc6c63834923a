/*
 * A loading dialog built from the library's Dialog style and the dialog_loading layout, which
 * touches outside it cannot dismiss. setDialogLabel changes its txtLoading text after
 * construction.
 */
package com.lm.library.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.lm.library.R;

/**
 * 加载中的对话框
 */
public class DialogLoading extends Dialog {

	public DialogLoading(Context context) {
		super(context, R.style.Dialog);

		try {
			setContentView(R.layout.dialog_loading);
			setCanceledOnTouchOutside(false);

		} catch (Exception ex) {
			Log.e("DialogLoading", ex.getMessage());
		}
	}

	public void setDialogLabel(String message) {
		TextView message_view = (TextView) findViewById(R.id.txtLoading);
		message_view.setText(message);
	}
}
