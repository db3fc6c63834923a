/*
 * Shows a web page in the Tencent X5 WebView, with a toolbar title chosen from the launching
 * intent. A caller passes the address in EXTRA_DATA and an int "type" that picks the title. With
 * no address, the screen falls back to a manual page that getUrl picks from the device locale.
 * Link taps are loaded in the same view, and the loading dialog is dismissed when a page finishes.
 * Leaving by the toolbar back arrow or the back key sets result code 999, which WelcomeActivity
 * checks before reopening its privacy dialog.
 */
package com.smart.bing.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.smart.bing.base.BaseActivity;
import com.smart.bing.load.SimpleLoadingDialog;
import com.zenravan.ring.R;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Locale;

public class WebActivity extends BaseActivity {

    WebView webView;
    private SimpleLoadingDialog mSimpleLoadingDialog;
    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        webView = findViewById(R.id.web);
        //支持javascript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(false);
        // Pages loaded from file URLs are not given access to other origins.
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);

        String url = getIntent().getStringExtra("EXTRA_DATA");
        mSimpleLoadingDialog = new SimpleLoadingDialog(this);
        if (!TextUtils.isEmpty(url)) {
            // Type defaults to 1 when the extra is absent. A value other than 1, 2 or 3 still
            // loads the page but skips setToolBarInfo.
            int type = getIntent().getIntExtra("type", 1);
            if (type == 1) {
                setToolBarInfo(getRsString(R.string.operate_gear), true);
            } else if (type == 2) {
                setToolBarInfo(getRsString(R.string.use_prv_type1), true);
            }else if (type == 3) {
                setToolBarInfo(getRsString(R.string.use_prv_type2), true);
            }
            webView.loadUrl(url);
        } else {
            setToolBarInfo(getRsString(R.string.operate_gear), true);
            // Without an explicit address, the locale-based manual is loaded under the same title
            // that type 1 uses.
            webView.loadUrl(getUrl());
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(mSimpleLoadingDialog!=null){
                    mSimpleLoadingDialog.dismiss();
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书无效时中止加载
                sslErrorHandler.cancel();
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting 999 here and in onBackPressed lets WelcomeActivity.onActivityResult tell
                // that the user came back from this page.
                setResult(999);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        setResult(999);
        finish();
    }

    /**
     * Picks a manual page by the default locale's language code, falling back to the English page
     * for any language not listed. Chinese is split further by country: TW or HK get one page and
     * every other region gets another. Only the language is compared for the other branches, so a
     * de-AT device gets the same page as de-DE.
     */
    public String getUrl() {
        String currentLanguage = Locale.getDefault().getLanguage();
        Log.e("xxxx", currentLanguage + "getUrl currentLanguage");
        String url = "http://manuals.example/manual/manual_en.html";
        if (currentLanguage.equals("zh")) {
            if (Locale.getDefault().getCountry().equals("TW")
                    || Locale.getDefault().getCountry().equals("HK")) {
                url = "http://manuals.example/manual/manual_tr.html";
            }else{
                url="http://manuals.example/manual/manual_cn.html";
            }
        } else if (currentLanguage.equals("en")) {
            url = "http://manuals.example/manual/manual_en.html";
        } else if (currentLanguage.equals("fr")) {
            url = "http://manuals.example/manual/manual_fr.html";
        } else if (currentLanguage.equals("it")) {
            url = "http://manuals.example/manual/manual_it.html";
        } else if (currentLanguage.equals("de")) {
            url = "http://manuals.example/manual/manual_de.html";
        } else if (currentLanguage.equals("es")) {
            url = "http://manuals.example/manual/manual_es.html";
        } else if (currentLanguage.equals("ar")) {
            url = "http://manuals.example/manual/manual_ar.html";
        } else if (currentLanguage.equals("ru")) {
            url = "http://manuals.example/manual/manual_ru.html";
        } else if (currentLanguage.equals("ja")) {
            url = "http://manuals.example/manual/manual_ja.html";
        } else if (currentLanguage.equals("ko")) {
            url = "http://manuals.example/manual/manual_ko.html";
        }
        return url;
    }
}
