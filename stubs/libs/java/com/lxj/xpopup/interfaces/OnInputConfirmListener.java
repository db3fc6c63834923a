// Stand-in for XPopup's OnInputConfirmListener: hands back the text typed when confirm is pressed.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
