/*
 * Drives the registration screen. It sends phone or email registration and requests a verification
 * code by phone or email, reporting each outcome back to RegisterActivity. The two register
 * methods share the same failure path, and the two code requests share another; they differ only
 * in the messages shown.
 */
package com.smart.bing.presenter;

import com.lm.library.http.BaseSubscriber;
import com.lm.library.mvp.BasePresenter;
import com.lm.library.utils.ToastUtils;
import com.smart.bing.activity.RegisterActivity;
import com.smart.bing.model.RegisterModel;
import com.zenravan.ring.R;

public class RegisterPresenter extends BasePresenter<RegisterActivity> {

    public void register(String nickName, String phone, String code, String password, String email) {
        RegisterModel.register(nickName, phone, code, password, email).subscribe(new BaseSubscriber(getView(), false) {
            @Override
            public void onSuccess(String model) {
                getView().register(model);
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                // registerFailure runs first on every failure, before any message. Code 104 shows
                // its own message and returns, skipping the base handling. Code 402 shows the
                // already-registered message and then falls through to the base handling as well.
                // Any other code gets only the base handling.
                getView().registerFailure();
                if (error_code == 104) {
                    ToastUtils.show(getView().getString(R.string.error_code));
                    return;
                } else if (error_code == 402) {
                    ToastUtils.show(getView().getString(R.string.already_register_error));
                }
                super.onFail(error_code, error_msg);
            }
        });
    }

    public void registerByEmail(String nickName, String phone, String code, String password, String email) {
        RegisterModel.registerByEmail(nickName, phone, code, password, email).subscribe(new BaseSubscriber(getView(), false) {
            @Override
            public void onSuccess(String model) {
                getView().register(model);
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                getView().registerFailure();
                if (error_code == 104) {
                    // Same flow as register, except that code 104 shows the correct_sms_code
                    // string instead of error_code.
                    ToastUtils.show(getView().getString(R.string.correct_sms_code));
                    return;
                } else if (error_code == 402) {
                    ToastUtils.show(getView().getString(R.string.already_register_error));
                }
                super.onFail(error_code, error_msg);
            }
        });
    }

    public void getCode(String phone) {
        RegisterModel.getCode(phone).subscribe(new BaseSubscriber(getView(), false) {
            @Override
            public void onSuccess(String model) {
                // The confirmation toast is shown before the view gets the reply. On failure,
                // getCodeFailed is called before the base handling.
                ToastUtils.show(getView().getString(R.string.code_send_successfully));
                getView().getCode(model);
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                getView().getCodeFailed();
                super.onFail(error_code, error_msg);
            }
        });
    }

    public void getCodeByEmail(String email) {
        RegisterModel.getCodeByEmail(email).subscribe(new BaseSubscriber(getView(), false) {
            @Override
            public void onSuccess(String model) {
                // Same as getCode, but with the email confirmation message.
                ToastUtils.show(getView().getString(R.string.email_send_successfully));
                getView().getCode(model);
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                getView().getCodeFailed();
                super.onFail(error_code, error_msg);
            }
        });
    }
}
