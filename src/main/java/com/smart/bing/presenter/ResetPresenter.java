/*
 * Handles password reset by email or phone and the verification-code requests that come before it,
 * reporting to ResetActivity. Both reset paths report success through resetByEmail and map codes
 * 104, 404 and 901 to their own messages. The code requests follow the same pattern as those in
 * RegisterPresenter.
 */
package com.smart.bing.presenter;

import com.lm.library.http.BaseSubscriber;
import com.lm.library.mvp.BasePresenter;
import com.lm.library.utils.ToastUtils;
import com.smart.bing.activity.ResetActivity;
import com.smart.bing.model.ResetModel;
import com.zenravan.ring.R;

public class ResetPresenter extends BasePresenter<ResetActivity> {

    /**
     * Despite its plain name, this method calls the email variant, ResetModel.resetByEmail.
     */
    public void reset(String user_name, String password, String code) {
        ResetModel.resetByEmail(user_name, password, code).subscribe(new BaseSubscriber(getView(), false) {
            @Override
            public void onSuccess(String model) {
                getView().resetByEmail(model);
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                // Codes 104, 404 and 901 each show a message and return, so the base handling runs
                // only for other codes. Unlike registration, no failure callback on the view is
                // called.
                if (error_code == 104) {
                    ToastUtils.show(getView().getString(R.string.correct_sms_code));
                    return;
                } else if (error_code == 404) {
                    ToastUtils.show(getView().getString(R.string.no_email_register_error));
                    return;
                }else if (error_code == 901) {
                    // 重置密码中的密码不符合要求
                    ToastUtils.show(getView().getString(R.string.password_not_effective));
                    return;
                }
                super.onFail(error_code, error_msg);
            }
        });
    }
    /**
     * The phone path reports success through the same resetByEmail method as the email path.
     */
    public void resetByPhone(String user_name, String password, String code) {
        ResetModel.resetByPhone(user_name, password, code).subscribe(new BaseSubscriber(getView(), false) {
            @Override
            public void onSuccess(String model) {
                getView().resetByEmail(model);
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                if (error_code == 104) {
                    ToastUtils.show(getView().getString(R.string.correct_sms_code));
                    return;
                } else if (error_code == 404) {
                    // Only the 404 message differs from the email path: no_register_error here
                    // instead of no_email_register_error.
                    ToastUtils.show(getView().getString(R.string.no_register_error));
                    return;
                } else if (error_code == 901) {
                    // 重置密码中的密码不符合要求
                    ToastUtils.show(getView().getString(R.string.password_not_effective));
                    return;
                }
                super.onFail(error_code, error_msg);
            }
        });
    }

    public void getCode(String phone) {
        ResetModel.getCode(phone).subscribe(new BaseSubscriber(getView(), false) {
            @Override
            public void onSuccess(String model) {
                ToastUtils.show(getView().getString(R.string.code_send_successfully));
                getView().getCode(model);
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                // On failure, getCodeFailed is called before the base handling. On success, the
                // confirmation toast comes before getCode.
                getView().getCodeFailed();
                super.onFail(error_code, error_msg);
            }
        });
    }

    public void getCodeByEmail(String email) {
        ResetModel.getCodeByEmail(email).subscribe(new BaseSubscriber(getView(), false) {
            @Override
            public void onSuccess(String model) {
                // Email variant; only the toast string differs from getCode.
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
