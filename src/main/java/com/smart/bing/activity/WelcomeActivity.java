/*
 * Startup screen that gates the app on privacy consent. If the stored agree_privacy flag is
 * already true, it routes on at once based on whether a token is saved. Otherwise it shows a
 * TipsDialog whose message links to two policy pages shown in WebActivity. Agreeing stores the
 * flag and routes on, and declining finishes the activity. When WebActivity returns result 999,
 * the dialog is built and shown again, because tapping a link dismissed it.
 */
package com.smart.bing.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lm.library.constant.Constant;
import com.lm.library.mvp.RequiresPresenter;
import com.lm.library.utils.IntentUtils;
import com.lm.library.utils.Logger;
import com.lm.library.utils.PreferencesUtils;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.presenter.WelcomePresenter;
import com.smart.bing.view.TipsDialog;
import com.zenravan.ring.R;

@RequiresPresenter(WelcomePresenter.class)
public class WelcomeActivity extends BaseActivity<WelcomePresenter> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if(PreferencesUtils.getBoolean("agree_privacy",false)){
            enterMainPage();
        }else {
            showPrivacyDialog();
        }
    }

    private void showPrivacyDialog(){
        String type1 = getString(R.string.dialog_prv_type1);
        String type2 = getString(R.string.dialog_prv_type2);
        // Both link names are formatted into the message. The spans below find each one by
        // searching for the name wrapped in 《 》, so the string resource must contain that exact
        // bracketed form. If it does not, indexOf returns -1 and setSpan receives an invalid
        // range.
        String msg = getString(R.string.privacy_dialog, type1, type2);

        TipsDialog dialog = new TipsDialog(this);
        SpannableString spannableString = new SpannableString(msg);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The dialog is dismissed before the page opens, and onActivityResult builds a
                // fresh one when the user comes back.
                dialog.dismiss();
                // RegisterActivity.getUrl(2) supplies the address, and type 2 selects
                // WebActivity's matching toolbar title.
                String url = RegisterActivity.getUrl(2);
                Intent intent = new Intent(WelcomeActivity.this, WebActivity.class).putExtra("type", 2).putExtra("EXTRA_DATA", url);
                // Request code 1 is never checked in onActivityResult; only the 999 result matters
                // there.
                startActivityForResult(intent,1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#03ab8e"));
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                dialog.dismiss();
                String url = RegisterActivity.getUrl(3);
                Intent intent = new Intent(WelcomeActivity.this, WebActivity.class).putExtra("type", 3).putExtra("EXTRA_DATA", url);
                startActivityForResult(intent,1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#03ab8e"));
            }
        };
        String type1Value = "《" + type1 + "》";
        int type1Index = msg.indexOf(type1Value);
        spannableString.setSpan(clickableSpan, type1Index, type1Index + type1Value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String type2Value = "《" + type2 + "》";
        int type2Index = msg.indexOf(type2Value);
        spannableString.setSpan(clickableSpan2, type2Index, type2Index + type2Value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog.setDialogTitle(R.string.privacy_dialog_title);
        dialog.setDialogMsgMovementMethod(spannableString);
        dialog.setCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Storing the flag before routing means later launches skip the dialog entirely.
                PreferencesUtils.putBoolean("agree_privacy",true);
                enterMainPage();
            }
        });
        dialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    private void enterMainPage() {
        // The flag is true when no token is stored. An empty token therefore sends the user to
        // LoginActivity, and any saved token goes straight to MainActivity.
        boolean isLogin = TextUtils.isEmpty(PreferencesUtils.getString(Constant.TOKEN, ""));
        if (isLogin) {
            IntentUtils.startActivityAndFinish(WelcomeActivity.this,
                    LoginActivity.class);
        } else {
            IntentUtils.startActivityAndFinish(WelcomeActivity.this,
                    MainActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.show(TAG,"requestCode="+requestCode);
        Logger.show(TAG,"resultCode="+resultCode);
        // Both exits from WebActivity set 999, so returning from either policy page reopens
        // consent. Any other result code leaves the screen with no dialog.
        if(resultCode==999){
            showPrivacyDialog();
        }
    }
}
