// Stand-in for XPopup's BasePopupView: a popup shown as a platform Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;

/**
 * Unlike the library's class, this is not a View.
 */
public abstract class BasePopupView {

    protected final Context context;
    protected Dialog dialog;

    public BasePopupView(Context context) {
        this.context = context;
    }

    protected abstract Dialog createDialog();

    public BasePopupView show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
