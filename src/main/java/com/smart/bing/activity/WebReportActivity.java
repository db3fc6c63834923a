/*
 * Previews a report whose address arrives in EXTRA_DATA, and lets the user save it to the device.
 * An address ending in pdf or PDF is shown in the WebView through the bundled pdf.html asset, with
 * the loading dialog up until the page finishes. Any other address is drawn into the ImageView by
 * Glide with rounded corners. The title comes from getInfoTitle's map for the EXTRA_TYPE code, and
 * the download button passes the same address to DownloadFile, which reports back through
 * DownLoadCallback.
 */
package com.smart.bing.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lm.library.utils.ToastUtils;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.load.DownLoadCallback;
import com.smart.bing.load.DownloadFile;
import com.smart.bing.load.SimpleLoadingDialog;
import com.smart.bing.utils.GlideUtils;
import com.zenravan.ring.R;

public class WebReportActivity extends BaseActivity {

    WebView webView;
    private SimpleLoadingDialog mSimpleLoadingDialog;
    private View report_down;
    ImageView image;
    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        webView = findViewById(R.id.web);
        // This id comes from the XPopup library's R class, so the layout must contain a view with
        // that id.
        image = findViewById(com.lxj.xpopup.R.id.image);
        report_down = findViewById(R.id.report_down);
        // A color of 0 is fully transparent, so whatever sits behind the WebView shows through.
        webView.setBackgroundColor(0);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        String code = getIntent().getStringExtra("EXTRA_TYPE");
        String url = getIntent().getStringExtra("EXTRA_DATA");
        TextView title = findViewById(R.id.report_title);
        // A code with no entry gives null here, and the title falls back to the plain review text.
        String titleInfo = (String) getInfoTitle().get(code);
        if (TextUtils.isEmpty(titleInfo)) {
            title.setText(getRsString(R.string.report_review));
        } else {
            title.setText(titleInfo + getRsString(R.string.report_review));
        }
        mSimpleLoadingDialog = new SimpleLoadingDialog(this);
        // PDF 通过本地 pdf.html 在 WebView 中显示，其余按图片加载
        if (url.endsWith("pdf")||url.endsWith("PDF")) {
            image.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            Log.e("xxxxxxxxxxx", "----------------");
            // The report address becomes the raw, unencoded query string of the asset page's URL.
            webView.loadUrl("file:///android_asset/pdf.html?"+url);
            mSimpleLoadingDialog.showFirst(getString(com.lm.library.R.string.loading));
        }else{
            // 20 is the corner radius passed to GlideUtils. The loading dialog is not shown on
            // this path, because the WebView is hidden.
            GlideUtils.getInstance().showRoundedPic(ctx, url, image,20);
            image.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            Log.e("xxxxxxxxxxx", "img--------------");
        }
        TextUtils.isEmpty(url);
        // onPageFinished closes the dialog that the PDF path opened.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(mSimpleLoadingDialog!=null){
                    mSimpleLoadingDialog.dismiss();
                }
            }

        });
        findViewById(R.id.report_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        report_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opened here is closed by both the success and the error callback.
                mSimpleLoadingDialog.showFirst(getString(com.lm.library.R.string.loading));
                DownloadFile.getInstance().downloadFile(ctx, url, new DownLoadCallback() {
                    @Override
                    public void success(String dir) {
                        mSimpleLoadingDialog.dismiss();
                        // dir is the saved location reported by DownloadFile, appended to the
                        // saved-path message.
                        ToastUtils.show(getString(R.string.tips_save_path)+dir);
                    }

                    @Override
                    public void error() {
                        ToastUtils.show(getString(R.string.tips_save_err));
                        mSimpleLoadingDialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
