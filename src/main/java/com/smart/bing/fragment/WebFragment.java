/*
 * Shows a mall web page after a two-step login: it fetches a mall token from the server, exchanges
 * it with the user id for an app ticket, and loads a page URL carrying that ticket into the
 * embedded web view. The chain starts on lazy load. It runs again whenever the web SDK reports
 * expired authorisation, with a loading dialog shown until either step fails or the page load is
 * posted. Back navigation moves through web history first and returns to the host's home tab when
 * none is left.
 */
package com.smart.bing.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lm.library.base.RxBaseLazyFragment;
import com.lm.library.http.BaseSubscriber;
import com.smart.bing.activity.MainActivity;
import com.smart.bing.application.App;
import com.smart.bing.load.SimpleLoadingDialog;
import com.smart.bing.model.MainModel;
import com.zenravan.ring.R;
import com.web.library.groups.webviewsdk.core.WMWebView;
import com.web.library.groups.webviewsdk.core.WebViewSdk;

public class WebFragment extends RxBaseLazyFragment {

    private WMWebView webView;
    private SimpleLoadingDialog mSimpleLoadingDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_web;
    }

    @Override
    public void finishCreateView(Bundle state) {

        mSimpleLoadingDialog = new SimpleLoadingDialog(getContext());

        webView = parentView.findViewById(R.id.webView);
        TextView txt_title = parentView.findViewById(R.id.txt_title);

        // The header back button always leaves at once: it clears cache and history so the next
        // visit starts fresh, then tells MainActivity to show home.
        parentView.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.clearCache(true);
                webView.clearHistory();
                ((MainActivity) getActivity()).toHome();
            }
        });
        // The title is a fixed Chinese string, not a string resource, so it does not follow the
        // app language.
        txt_title.setText("商城");
    }

    /**
     * Steps back in web history when there is one; otherwise it clears the view the same way as
     * the header back button and returns home.
     */
    public void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            webView.clearCache(true);
            webView.clearHistory();
            ((MainActivity) getActivity()).toHome();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void lazyLoad() {
        // The first load uses no loading dialog; only a re-login triggered by expiry shows one.
        getMallToken();

        // When the web SDK reports expired authorisation, the full token-then-login chain runs
        // again.
        WebViewSdk.getInstance().setOnAuthExpiredListener(new WebViewSdk.OnAuthExpiredListener() {
            @Override
            public void onAuthExpired() {
                mSimpleLoadingDialog.showFirst(getString(com.lm.library.R.string.loading));
                getMallToken();
            }
        });
    }

    private void getMallToken() {
        MainModel.mallGetToken().subscribe(new BaseSubscriber<String>(getActivity(), false) {
            @Override
            public void onSuccess(String mallToken) {
                // The token arrives wrapped in double quotes and they are removed before use. The
                // user id comes from the logged-in user, so a user must be present here.
                wxLogin(mallToken.replace("\"", ""), App.getInstance().getUserInfo().getUser().getUserId() + "");
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);

                mSimpleLoadingDialog.dismiss();
            }
        });
    }

    private void wxLogin(String accessToken, String openId) {
        MainModel.wxLogin(accessToken, openId).subscribe(new BaseSubscriber<String>(getActivity(), false) {
            @Override
            public void onSuccess(String data) {
                // Posting to the parent view runs the ticket setup and page load on the main
                // thread, where WebView calls must happen, whatever thread delivers the result.
                getParentView().post(new Runnable() {
                    @Override
                    public void run() {
                        WebViewSdk.getInstance().setAppTicket(data);
                        String url = "https://t.weimob.com/DX_Q9Ny?appTicket=" + data + "&appClientId=YOUR_APP_CLIENT_ID";
                        Log.e("MainModel", "   WebViewSdk url loaded");
                        webView.loadUrl(url);
                    }
                });

                // Dismissed right after the load is posted, not after the page finishes loading.
                mSimpleLoadingDialog.dismiss();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                Log.e("OkHttp", "OkHttp   wxLogin onFail" + errMsg);

                mSimpleLoadingDialog.dismiss();
            }
        });
    }
}
