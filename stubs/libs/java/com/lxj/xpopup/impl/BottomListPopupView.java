// Stand-in for XPopup's BottomListPopupView: a list dialog at the bottom that hands back the item picked.
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BasePopupView {

    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener listener;
    private final boolean centerHorizontal;
    private final int maxHeight;

    public BottomListPopupView(Context context, CharSequence title, String[] data, OnSelectListener listener,
                               boolean centerHorizontal, int maxHeight) {
        super(context);
        this.title = title;
        this.data = data;
        this.listener = listener;
        this.centerHorizontal = centerHorizontal;
        this.maxHeight = maxHeight;
    }

    @Override
    protected Dialog createDialog() {
        // Shows a platform AlertDialog list instead of the library's own bottom sheet layout, so
        // that layout's styling and animation are absent.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(data, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onSelect(which, data[which]);
                        }
                    }
                })
                .create();
    }

    @Override
    public BasePopupView show() {
        super.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | (centerHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START));
            // Caps the sheet at maxHeight when the rows would not fit.
            TypedValue row = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.listPreferredItemHeight, row, true);
            float rowHeight = row.getDimension(context.getResources().getDisplayMetrics());
            if (maxHeight > 0 && (data.length + 1) * rowHeight > maxHeight) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
            }
        }
        return this;
    }
}
