/*
 * Drives LoginActivity's sign-in flows: three login variants that each call a LoginModel endpoint,
 * plus profile fetch, verification-code and captcha requests. A successful login hands the reply
 * JSON to the view's login method and calls createToken with the user name through LogicalApi. A
 * failed login maps selected server codes to toasts or to a captcha request through the view's
 * getCaptcha, and leaves every other code to the base subscriber. The two password-checking
 * variants also test the typed password locally and, when it breaks the rule, ask whether to reset
 * it before finishing the login.
 */
package com.smart.bing.presenter;

import android.content.Intent;
import android.view.View;

import com.lm.library.http.BaseSubscriber;
import com.lm.library.mvp.BasePresenter;
import com.lm.library.utils.ActManager;
import com.lm.library.utils.IntentUtils;
import com.lm.library.utils.RegularUtils;
import com.lm.library.utils.ToastUtils;
import com.lm.sdk.LogicalApi;
import com.lm.sdk.inter.ICreateToken;
import com.smart.bing.activity.LoginActivity;
import com.smart.bing.activity.ResetActivity;
import com.smart.bing.model.LoginModel;
import com.smart.bing.model.MainModel;
import com.smart.bing.model.RegisterModel;
import com.smart.bing.view.TipsDialog;
import com.zenravan.ring.R;

public class LoginPresenter extends BasePresenter<LoginActivity> {

    public void login(String userName,String password,String captchaCode,String captchaUuid){
        LoginModel.login(userName,password,captchaCode,captchaUuid).subscribe(new BaseSubscriber(getView(),true){
            @Override
            public void onSuccess(String json) {
                getView().login(json);
                // Here the token is created after the view receives the reply; the other two
                // variants create it first.
                createToken(userName);
            }

            @Override
            public void onFail(int code, String error) {
                // Only the else branch calls super.onFail, so the codes handled here skip the base
                // handling; 708 and 3001 both lead to a captcha request for the same user name.
                if(code== 500){
                    ToastUtils.show(getView().getString(R.string.user_password_error));
                }else if(code == 404){
                    ToastUtils.show(getView().getString(R.string.no_register_error));
                }else if(code == 104){
                    ToastUtils.show(getView().getString(R.string.error_code));
                }else if(code == 708){
                    getView().getCaptcha(userName);
                }else if(code == 3001) {
                    getView().getCaptcha(userName);
                }else{
                    super.onFail(code, error);
                }
            }
        });
    }

    public void loginPassword(String userName,String password,String captchaCode,String captchaUuid){
        LoginModel.loginPassword(userName,password,captchaCode,captchaUuid).subscribe(new BaseSubscriber(getView(),true){
            @Override
            public void onSuccess(String json) {
                createToken(userName);
                // Password rule: 8 to 15 characters inclusive, and RegularUtils.isContainAll must
                // hold; for example a 7-character or a 16-character password fails on length alone
                // and brings up the dialog.
                if(password.length()>=8&&password.length()<=15&&RegularUtils.isContainAll(password)) {
                    getView().login(json);
                }else{
                    TipsDialog dialog = new TipsDialog(getView());
                    dialog.setDialogMsg(R.string.dialog_tips_password);
                    dialog.setDialogTitle(R.string.dialog_tips_title);
                    // Confirm does not complete the login: it clears the input through resetEdit
                    // and opens ResetActivity with EXTRA_DATA set to true.
                    dialog.setCommitClickListener(R.string.confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            getView().resetEdit();
                            getView().startActivity(new Intent(getView(), ResetActivity.class).putExtra("EXTRA_DATA",true));
                        }
                    });
                    // Cancel keeps the current password and finishes the login with the same reply
                    // JSON.
                    dialog.setCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            getView().login(json);
                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void onFail(int code, String error) {
                // Same mapping as in login except that 104 is absent, so a 104 falls through to
                // the base handling.
                if(code== 500){
                    ToastUtils.show(getView().getString(R.string.user_password_error));
                }else if(code == 404){
                    ToastUtils.show(getView().getString(R.string.no_register_error));
                }else if(code == 708){
                    getView().getCaptcha(userName);
                }else if(code == 3001) {
                    getView().getCaptcha(userName);
                }else{
                    super.onFail(code, error);
                }
            }
        });
    }

    public void loginEmail(String userName,String password,String captchaCode,String captchaUuid){
        LoginModel.loginEmail(userName,password,captchaCode,captchaUuid).subscribe(new BaseSubscriber(getView(),true){
            @Override
            public void onSuccess(String json) {
                createToken(userName);
                if(password.length()>=8&&password.length()<=15&&RegularUtils.isContainAll(password)) {
                    getView().login(json);
                }else{
                    TipsDialog dialog = new TipsDialog(getView());
                    dialog.setDialogMsg(R.string.dialog_tips_password);
                    dialog.setDialogTitle(R.string.dialog_tips_title);
                    dialog.setCommitClickListener(R.string.confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            getView().resetEdit();
                            // Unlike loginPassword, ResetActivity starts here with no EXTRA_DATA
                            // extra.
                            getView().startActivity(new Intent(getView(), ResetActivity.class));
                        }
                    });
                    dialog.setCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            getView().login(json);
                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void onFail(int code, String error) {
                if(code== 500){
                    ToastUtils.show(getView().getString(R.string.user_password_error));
                }else if(code == 404){
                    // A 404 here shows the email-specific not-registered message.
                    ToastUtils.show(getView().getString(R.string.no_email_register_error));
                }else if(code == 708){
                    getView().getCaptcha(userName);
                }else if(code == 3001) {
                    getView().getCaptcha(userName);
                }else{
                    super.onFail(code, error);
                }
            }
        });
    }

    public void getInfo(){
        MainModel.getInfo().subscribe(new BaseSubscriber(getView(),false){
            @Override
            public void onSuccess(String json) {
                getView().getInfo(json);
            }

            // A failed profile fetch sends the user back to sign-in: after the base handling and a
            // toast, finishAllActivity is called and LoginActivity is started with getView() as
            // the context.
            @Override
            public void onFail(int code, String error) {
                super.onFail(code, error);
                ToastUtils.show(getView().getString(R.string.log_out_tip));
                ActManager.getAppManager().finishAllActivity();
                IntentUtils.startActivity(getView(), LoginActivity.class);
            }
        });
    }

    public void getCode(String account){
        // On success a toast confirms the code was sent, then the reply goes to the view's
        // getCode.
        RegisterModel.getCode(account).subscribe(new BaseSubscriber(getView(),false){
            @Override
            public void onSuccess(String json) {
                ToastUtils.show(getView().getString(R.string.code_send_successfully));
                getView().getCode(json);
            }

            @Override
            public void onFail(int code, String error) {
                // The view is told of the failure before the base handling runs.
                getView().getCodeFailed();
                super.onFail(code, error);
            }
        });
    }

    public void getCaptcha(String account){
        LoginModel.needCheckCaptcha(account).subscribe(new BaseSubscriber(getView(),false){
            @Override
            public void onSuccess(String json) {
                // Expects the reply as two parts joined by a hyphen, e.g. "a-b" gives
                // showCaptcha("a", "b"); any further hyphen-separated parts are ignored.
                String [] sz = json.split("-");
                getView().showCaptcha(sz[0],sz[1]);
            }

            @Override
            public void onFail(int code, String error) {
                super.onFail(code, error);
            }
        });
    }

    /**
     * Passes the app key and user name to LogicalApi.createToken; each of the three login variants
     * calls it after a successful reply.
     */
    public void createToken(String userName){
        String appkey = "YOUR_APP_KEY";
        LogicalApi.createToken(appkey, userName, new ICreateToken() {
            @Override
            public void getTokenSuccess() {

            }

            @Override
            public void error(String msg) {

            }
        });
    }
}
