/*
 * Lets the user reset a password through either a phone number or an email address, switching
 * between the two forms with a pair of tabs. The starting tab comes from the boolean EXTRA_DATA
 * extra and is applied by simulating a click on the matching tab. The code button and the reset
 * button check the visible form locally, then hand the request to ResetPresenter. Results come
 * back through getCode, getCodeFailed and resetByEmail. Which layout is visible, ll_phone or
 * ll_email, is the state that decides which checks and which presenter call run.
 */
package com.smart.bing.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lm.library.mvp.RequiresPresenter;
import com.lm.library.utils.IntentUtils;
import com.lm.library.utils.RegularUtils;
import com.lm.library.utils.StringUtils;
import com.lm.library.utils.ToastUtils;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.presenter.ResetPresenter;
import com.smart.bing.utils.TimeCountUtil;
import com.zenravan.ring.R;

@RequiresPresenter(ResetPresenter.class)
public class ResetActivity extends BaseActivity<ResetPresenter> implements View.OnClickListener {
    private TextView phone_reset, email_reset, tv_get_code;
    private LinearLayout ll_phone, ll_email;
    /**
     * The phone and email inputs sit in separate containers, while the code and both password
     * fields are shared by the two modes and cleared on every tab switch.
     */
    private EditText et_phone,et_email_reset, et_code, et_password, et_password_again;
    private Button btn_reset;
    @Override
    public int getLayoutId() {
        return R.layout.activity_reset;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setToolBarInfo("", true);
        et_phone = (EditText) findViewById(R.id.et_phone_reset);
        et_email_reset = (EditText) findViewById(R.id.et_email_reset);
        et_code = (EditText) findViewById(R.id.et_code_reset);
        et_password = (EditText) findViewById(R.id.et_password_reset);
        et_password_again = (EditText) findViewById(R.id.et_password_again_reset);
        tv_get_code = (TextView) findViewById(R.id.tv_get_code_reset);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        phone_reset = (TextView) findViewById(R.id.phone_reset);
        email_reset = (TextView) findViewById(R.id.email_reset);
        ll_phone = (LinearLayout) findViewById(R.id.ll_phone);
        ll_email = (LinearLayout) findViewById(R.id.ll_email);
        tv_get_code.setOnClickListener(this);
        btn_reset.setOnClickListener(this);
        phone_reset.setOnClickListener(this);
        email_reset.setOnClickListener(this);

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing extra defaults to false, so the email tab opens. performClick runs the same
        // onClick branch as a real tap, which sets the tab colours, the visible form and the code
        // button label.
        boolean isPhone = getIntent().getBooleanExtra("EXTRA_DATA", false);
        if (isPhone) {
            phone_reset.performClick();
        } else {
            email_reset.performClick();
        }
    }

    /**
     * Shows the success message and closes the screen through IntentUtils.
     */
    public void resetByEmail(String token) {
        Toast.makeText(ctx, getString(R.string.reset_successfully), Toast.LENGTH_SHORT).show();
        IntentUtils.finish(this);
    }

    /**
     * 获取验证码
     */
    public void getCode(String result) {
        // Starts a countdown on the code button with 60000 ms in total and a 1000 ms interval; the
        // button was already disabled in onClick before the request.
        new TimeCountUtil(this, 60000, 1000, tv_get_code).start();
    }
    public void getCodeFailed() {
        // Re-enables the code button that onClick disabled before sending the request, so the user
        // can try again.
        tv_get_code.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_get_code_reset) {
            String phone;
            // One variable holds either the phone number or the email address, chosen by which
            // form is visible.
            if (ll_phone.getVisibility() == View.VISIBLE) {
                phone = et_phone.getText().toString().trim();
            } else {
                phone = et_email_reset.getText().toString().trim();
            }
            if (ll_phone.getVisibility() == View.VISIBLE) {
                if (!RegularUtils.isMobileExact(phone)) {
                    ToastUtils.show(getString(R.string.please_input_correct_phone));
                    return;
                }
                // The button is disabled only after the number passes the check, so a rejected
                // input leaves it clickable.
                tv_get_code.setEnabled(false);
                getPresenter().getCode(phone);
            } else {

                if (ll_email.getVisibility() == View.VISIBLE) {
                    // An empty string and a malformed address both show the same email message.
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.show(getString(R.string.input_correct_email));
                        return;
                    }
                    if (!RegularUtils.isEmail(phone)) {
                        ToastUtils.show(getString(R.string.input_correct_email));
                        return;
                    }
                }
                tv_get_code.setEnabled(false);
                getPresenter().getCodeByEmail(phone);
            }
        } else if (v.getId() == R.id.phone_reset) {
            // The two tab branches mirror each other: they swap background and text colour, show
            // one form and hide the other, clear the code and both passwords, and set the code
            // button label for that mode.
            phone_reset.setBackgroundResource(R.drawable.btn_bg_grey_2);
            phone_reset.setTextColor(getResources().getColor(R.color.text_green, null));
            email_reset.setBackgroundResource(R.drawable.btn_bg_white_2);
            email_reset.setTextColor(getResources().getColor(R.color.text_black, null));
            ll_email.setVisibility(View.GONE);
            ll_phone.setVisibility(View.VISIBLE);
            et_password.setText("");
            et_password_again.setText("");
            et_code.setText("");
            tv_get_code.setText(getRsString(R.string.get_code));
        } else if (v.getId() == R.id.email_reset) {
            phone_reset.setBackgroundResource(R.drawable.btn_bg_white_3);
            phone_reset.setTextColor(getResources().getColor(R.color.text_black, null));
            email_reset.setBackgroundResource(R.drawable.btn_bg_grey_2);
            email_reset.setTextColor(getResources().getColor(R.color.text_green, null));
            ll_email.setVisibility(View.VISIBLE);
            ll_phone.setVisibility(View.GONE);
            et_password.setText("");
            et_password_again.setText("");
            et_code.setText("");
            tv_get_code.setText(getRsString(R.string.get_email_code));
        } else if (v.getId() == R.id.btn_reset) {
            // All five fields are read whatever the mode, but only the visible form's contact is
            // checked and sent. The local email_reset string shadows the TextView field of the
            // same name inside this branch.
            String phone = et_phone.getText().toString().trim();
            String email_reset = et_email_reset.getText().toString().trim();
            String code = et_code.getText().toString().trim();
            String password = et_password.getText().toString().trim();
            String again = et_password_again.getText().toString().trim();

            if (ll_phone.getVisibility() == View.VISIBLE) {
                if (!RegularUtils.isMobileExact(phone)) {
                    ToastUtils.show(getString(R.string.please_input_correct_phone));
                    return;
                }
            }
            if (ll_email.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(email_reset)) {
                    ToastUtils.show(getString(R.string.input_correct_email));
                    return;
                }
                if (!RegularUtils.isEmail(email_reset)) {
                    ToastUtils.show(getString(R.string.input_correct_email));
                    return;
                }
            }
            // Checks run in a fixed order and the first failure shows one toast and stops:
            // contact, password present, confirmation present, password length and content, match,
            // then code.
            if (StringUtils.isEmpty(password)) {
                ToastUtils.show(getString(R.string.password_not_effective));
                return;
            }
            if (TextUtils.isEmpty(again)) {
                ToastUtils.show(getString(R.string.password_input_again));
                return;
            }
            // Length must be 8 to 15 inclusive: an 8-character password passes the length test,
            // while one of 7 or of 16 characters fails it. RegularUtils.isContainAll must also
            // accept the password.
            if (password.length() < 8 || password.length() > 15 ||
                    !RegularUtils.isContainAll(password)) {
                ToastUtils.show(getString(R.string.password_not_effective));
                return;
            }
            if (!password.equals(again)) {
                ToastUtils.show(getString(R.string.password_incorrect));
                return;
            }
            if (StringUtils.isEmpty(code)) {
                ToastUtils.show(getString(R.string.code_not_null));
                return;
            }

            // Email mode calls reset and phone mode calls resetByPhone, each with the contact, the
            // password and the code.
            if (ll_email.getVisibility() == View.VISIBLE) {
                getPresenter().reset(email_reset, password, code);
            } else {
                getPresenter().resetByPhone(phone, password, code);
            }
        }
    }



}
