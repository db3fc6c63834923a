/*
 * Opens a mall page in the WMWebView only after a two-step sign-in. getMallToken asks the server
 * for a mall token, and wxLogin exchanges it, together with the current user id, for a ticket.
 * That ticket is handed to WebViewSdk before the EXTRA_DATA address is loaded, so if either
 * request fails the page is never loaded. onDestroy clears the view's cache and history and
 * removes session cookies through the platform CookieManager.
 */
package com.smart.bing.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.lm.library.http.BaseSubscriber;
import com.smart.bing.application.App;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.load.SimpleLoadingDialog;
import com.smart.bing.model.MainModel;
import com.zenravan.ring.R;
import com.web.library.groups.webviewsdk.core.WMWebView;
import com.web.library.groups.webviewsdk.core.WebViewSdk;

public class WebMallActivity extends BaseActivity {

    WMWebView webView;
    private SimpleLoadingDialog mSimpleLoadingDialog;
    @Override
    public int getLayoutId() {
        return R.layout.activity_web_mall;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mSimpleLoadingDialog = new SimpleLoadingDialog(ctx);
        webView = findViewById(R.id.web);
        // EXTRA_TYPE only chooses the toolbar title; the same token and login sequence runs either
        // way.
        boolean isHeath= getIntent().getBooleanExtra("EXTRA_TYPE",false);
        if(isHeath){
            setToolBarInfo(getRsString(R.string.report_tip_heath), true);
        }else{
            setToolBarInfo(getRsString(R.string.use_prv_type3), true);
        }
        getMallToken();
    }

    private  void getMallToken(){
        MainModel.mallGetToken().subscribe(new BaseSubscriber<String>(ctx, false) {
            @Override
            public void onSuccess(String token) {
                // Every double-quote character is stripped, so a body of "abc" including its
                // quotes is sent on as abc.
                token=token.replace("\"", "");
                // Needs a logged-in user, since getUserInfo().getUser() is dereferenced directly
                // to build the id string.
                wxLogin(token,""+App.getInstance().getUserInfo().getUser().getUserId());
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                mSimpleLoadingDialog.dismiss();
            }
        });
    }

    private  void wxLogin(String token,String userid){
        MainModel.wxLogin(token,userid).subscribe(new BaseSubscriber<String>(ctx, false) {
            @Override
            public void onSuccess(String data) {
                // The work is posted to the view so it runs on the UI thread. The ticket is set on
                // WebViewSdk before loadUrl, so it is already in place when the page starts
                // loading.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        WebViewSdk.getInstance().setAppTicket(data);
                        String url = getIntent().getStringExtra("EXTRA_DATA");
                        Log.e("MainModel","   WebViewSdk url:"+url);
                        webView.loadUrl(url);
                    }
                });
                mSimpleLoadingDialog.dismiss();
            }

            @Override
            public void onFail(int code, String msg) {
                    super.onFail(code, msg);
                    Log.e("OkHttp", "OkHttp   wxLogin onFail" + msg);
                    mSimpleLoadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        webView.clearCache(true);
        webView.clearHistory();
        CookieSyncManager.createInstance(ctx); // 初始化 CookieSync 管理器
        CookieSyncManager.getInstance().startSync(); // 开启同步
        CookieManager.getInstance().removeSessionCookie(); // 清除Session
    }
}
