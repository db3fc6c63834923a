/*
 * Lets the user either buy VIP access in the mall or submit a typed key to the server through
 * MainModel.vipNumber. Both buttons are wired in initViews. The buy path reads the app-wide
 * MallVipConfig and closes this screen after launching WebMallActivity. The commit path closes the
 * screen only when the server accepts the key, so after a failure it stays open for another try.
 */
package com.smart.bing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lm.library.http.BaseSubscriber;
import com.lm.library.utils.ToastUtils;
import com.smart.bing.application.App;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.bean.MallVipConfig;
import com.smart.bing.model.MainModel;
import com.smart.bing.presenter.FamilySpacePresenter;
import com.zenravan.ring.R;

public class TipsVipDialogActivity extends BaseActivity {
    private EditText vip_input;
    private TextView vip_commit;
    private TextView vip_buy;

    @Override
    public int getLayoutId() {
        return R.layout.popup_vip;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        vip_input=findViewById(R.id.vip_input);
        vip_commit=findViewById(R.id.vip_commit);
        vip_buy=findViewById(R.id.vip_buy);

        vip_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallVipConfig mallVipConfig=App.getInstance().getMallVipConfig();
                // A null or empty VIP URL only shows a toast and leaves the screen open.
                if(TextUtils.isEmpty(mallVipConfig.getVipUrl())){
                    ToastUtils.show("商城路径未配置");
                }else{
                    // WebMallActivity reads this address from EXTRA_DATA, but loads it only after
                    // it has fetched its mall token and ticket.
                    startActivity(new Intent(ctx,  WebMallActivity.class).putExtra("EXTRA_DATA", mallVipConfig.getVipUrl()));
                    finish();
                }
            }
        });

        vip_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg=vip_input.getText().toString();
                // Blank input stops here with a prompt, so toVIP is never called with an empty
                // key.
                if(TextUtils.isEmpty(msg)){
                    ToastUtils.show(getResources().getString(R.string.vip_tips_input_key));
                   return;
                }
                toVIP(msg);
            }
        });
    }

    /**
     * Sends the key. On success the screen finishes. On failure the base subscriber's onFail runs
     * first, and then the error code is passed to FamilySpacePresenter.showErr.
     */
    void toVIP(String msg){
        MainModel.vipNumber(msg).subscribe(new BaseSubscriber<String>(this, false) {
            @Override
            public void onSuccess(String model) {
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                FamilySpacePresenter.showErr(ctx,code);
            }
        });
    }
}
