/*
 * Registers an account by phone or by email, with two tab-like text buttons switching forms; the
 * visibility of ll_phone and ll_email records the current mode. initViews ends with a simulated
 * tap on the email tab, so the screen opens in email mode. The get-code button validates the
 * visible field, disables itself and asks RegisterPresenter for a code; getCode then starts a
 * 60-second countdown and getCodeFailed re-enables the button. The register button validates the
 * form, shows a loading dialog and calls the email or phone register method; register and
 * registerFailure both dismiss that dialog. getUrl picks the page opened by each link in the
 * consent text.
 */
package com.smart.bing.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.smart.bing.load.SimpleLoadingDialog;
import com.smart.bing.presenter.RegisterPresenter;
import com.smart.bing.utils.TimeCountUtil;
import com.zenravan.ring.R;

import java.util.Locale;

@RequiresPresenter(RegisterPresenter.class)
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements View.OnClickListener {
    private EditText et_phone_register, et_password_register,
            et_password_again_register, et_code_register, et_name_register, et_email_register;//手机号码框,密码框,再次输入密码框,验证码框,昵称框,邮箱
    private Button btn_register;//注册按钮
    private TextView tv_get_code_register;//获取验证码按钮
    private TextView tv_privacy;//请先阅读隐私政策按钮
    private CheckBox cb_privacy;//隐私政策复选框
    private TextView phone_register, email_register;//手机账号,邮箱
    /**
     * Exactly one of these containers is made visible by the tab handlers in onClick, and that
     * visibility decides the phone or email flow everywhere.
     */
    private LinearLayout ll_phone, ll_email;
    private SimpleLoadingDialog mSimpleLoadingDialog;// 加载圈

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setToolBarInfo("", true);
        et_phone_register = findViewById(R.id.et_phone_register);
        et_code_register = findViewById(R.id.et_code_register);
        et_email_register = findViewById(R.id.et_email_register);
        et_password_register = findViewById(R.id.et_password_register);
        et_password_again_register = findViewById(R.id.et_password_register_again);
        tv_get_code_register = findViewById(R.id.tv_get_code_register);
        tv_privacy = findViewById(R.id.tv_privacy);
        et_name_register = findViewById(R.id.et_name_register);
        btn_register = findViewById(R.id.btn_register);
        cb_privacy = findViewById(R.id.cb_register);
        phone_register = findViewById(R.id.phone_register);
        email_register = findViewById(R.id.email_register);
        ll_phone = findViewById(R.id.ll_phone);
        ll_email = findViewById(R.id.ll_email);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_get_code_register.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        tv_privacy.setOnClickListener(this);
        // Created once and reused: onClick shows it before a register call, and register and
        // registerFailure dismiss it.
        mSimpleLoadingDialog = new SimpleLoadingDialog(this);
        phone_register.setOnClickListener(this);
        email_register.setOnClickListener(this);
        // Fills the auth_title format string with the two document names, then makes each name a
        // link.
        String type1 = getString(R.string.use_prv_type1);
        String type2 = getString(R.string.use_prv_type2);
        String text = getString(R.string.auth_title, type1, type2);
        SpannableString s = new SpannableString(text);
        // The first link opens WebActivity with type 2 and getUrl(2), which is the agreement page.
        ClickableSpan c1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String url = getUrl(2);
                startActivity(new Intent(RegisterActivity.this, WebActivity.class)
                        .putExtra("type", 2)
                        .putExtra("EXTRA_DATA", url));

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link text in a fixed hex color instead of the theme's link color.
                ds.setColor(Color.parseColor("#03ab8e"));

            }
        };
        // The second link passes type 3; getUrl treats any type other than 2 as the privacy page.
        ClickableSpan c2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String url = getUrl(3);
                startActivity(new Intent(RegisterActivity.this, WebActivity.class)
                        .putExtra("type", 3)
                        .putExtra("EXTRA_DATA", url));

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#03ab8e"));

            }
        };
        // Precondition: auth_title must wrap each name in 《 》. Otherwise indexOf returns -1 and
        // setSpan rejects the negative start.
        int start = text.indexOf("《" + type1 + "》");
        int end = start + ("《" + type1 + "》").length();
        s.setSpan(c1, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置此语句为该超链接字段

        start = text.indexOf("《" + type2 + "》");
        end = start + ("《" + type2 + "》").length();
        s.setSpan(c2, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置此语句为该超链接字段

        tv_privacy.setText(s);
        tv_privacy.setMovementMethod(LinkMovementMethod.getInstance());//添加此语句，使得超链接生效

        // Runs the email_register branch of onClick, which shows ll_email, clears the password and
        // code fields and sets the email-code label.
        email_register.performClick();


    }

    /**
     * 注册成功
     */
    public void register(String tel) {
        // Shows success, dismisses the loading dialog from onClick and closes this screen.
        Toast.makeText(ctx, getString(R.string.register_successfully), Toast.LENGTH_SHORT).show();
        mSimpleLoadingDialog.dismiss();
        IntentUtils.finish(this);
    }

    /**
     * 注册失败
     */
    public void registerFailure() {
        // Only dismisses the dialog; the form keeps its contents so the user can retry.
        mSimpleLoadingDialog.dismiss();
    }

    /**
     * 获取验证码
     */
    public void getCode(String phone) {
        //验证码倒计时
        TimeCountUtil timeCountUtil = new TimeCountUtil(RegisterActivity.this, 60000L, 1000L, tv_get_code_register);
        // Runs for 60000 ms in 1000 ms steps, i.e. 60 ticks, on tv_get_code_register.
        timeCountUtil.start();
    }

    /**
     * 获取验证码失败
     */
    public void getCodeFailed() {
        // Re-enables the button that onClick disabled before asking for a code, so a new request
        // is possible.
        tv_get_code_register.setEnabled(true);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_get_code_register) {
            // 获取验证码
            String strPhone;
            // The mode comes from ll_phone visibility. In email mode strPhone actually holds the
            // trimmed email text.
            if (ll_phone.getVisibility() == View.VISIBLE)
                strPhone = et_phone_register.getText().toString().trim();
            else strPhone = et_email_register.getText().toString().trim();
            if (ll_phone.getVisibility() == View.VISIBLE) {
                // An invalid number only shows a toast; the button stays enabled and no request is
                // sent.
                if (!RegularUtils.isMobileExact(strPhone)) {
                    ToastUtils.show(getString(R.string.please_input_correct_phone));
                } else {
                    // Disabled before the request, so further taps do nothing until getCodeFailed
                    // re-enables it.
                    tv_get_code_register.setEnabled(false);
                    getPresenter().getCode(strPhone);
                }
            } else {
                // The empty check and the format check show the same toast. Either failure returns
                // before the button is disabled.
                if (ll_email.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(strPhone)) {
                        ToastUtils.show(getString(R.string.input_correct_email));
                        return;
                    }
                    if (!RegularUtils.isEmail(strPhone)) {
                        ToastUtils.show(getString(R.string.input_correct_email));
                        return;
                    }
                }
                tv_get_code_register.setEnabled(false);
                getPresenter().getCodeByEmail(strPhone);
            }

        } else if (view.getId() == R.id.phone_register) {
            //显示电话注册
            phone_register.setBackgroundResource(R.drawable.btn_bg_grey_2);
            // Switching to phone mode restyles both tabs, shows ll_phone, clears both password
            // fields and the code, and sets the phone-code label; the nickname, phone and email
            // text are kept.
            phone_register.setTextColor(getResources().getColor(R.color.text_green, null));
            email_register.setBackgroundResource(R.drawable.btn_bg_white_2);
            email_register.setTextColor(getResources().getColor(R.color.text_black, null));
            ll_email.setVisibility(View.GONE);
            ll_phone.setVisibility(View.VISIBLE);
            et_password_register.setText("");
            et_password_again_register.setText("");
            et_code_register.setText("");
            tv_get_code_register.setText(getRsString(R.string.get_code));
        } else if (view.getId() == R.id.email_register) {
            //显示邮箱注册
            phone_register.setBackgroundResource(R.drawable.btn_bg_white_3);
            // Email mode mirrors the phone branch, but the inactive phone tab uses btn_bg_white_3.
            phone_register.setTextColor(getResources().getColor(R.color.text_black, null));
            email_register.setBackgroundResource(R.drawable.btn_bg_grey_2);
            email_register.setTextColor(getResources().getColor(R.color.text_green, null));
            ll_email.setVisibility(View.VISIBLE);
            ll_phone.setVisibility(View.GONE);
            et_password_register.setText("");
            et_password_again_register.setText("");
            et_code_register.setText("");
            tv_get_code_register.setText(getRsString(R.string.get_email_code));
        } else if (view.getId() == R.id.btn_register) {
            //注册

            String strNickname = et_name_register.getText().toString().trim();
            // Every field is trimmed, so "  abcd1234 " counts as the 8-character "abcd1234".
            String strCode = et_code_register.getText().toString().trim();
            String strPhone = et_phone_register.getText().toString().trim();
            String strEmail = et_email_register.getText().toString().trim();
            String strPwd = et_password_register.getText().toString().trim();
            String strPwdAgain = et_password_again_register.getText().toString().trim();
            // Only the field of the visible mode is validated; the hidden field's text is still
            // sent.
            if (ll_phone.getVisibility() == View.VISIBLE) {
                if (!RegularUtils.isMobileExact(strPhone)) {
                    ToastUtils.show(getString(R.string.please_input_correct_phone));
                    return;
                }
            }
            if (ll_email.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(strEmail)) {
                    ToastUtils.show(getString(R.string.input_correct_email));
                    return;
                }
                if (!RegularUtils.isEmail(strEmail)) {
                    ToastUtils.show(getString(R.string.input_correct_email));
                    return;
                }
            }

            // An empty repeat field gets its own message before any length checks.
            if (TextUtils.isEmpty(strPwdAgain)) {
                ToastUtils.show(getString(R.string.password_input_again));

                return;
            }

            // Both entries must be 8 to 15 characters: 8 or 15 passes, while 7 or 16 in either
            // field fails.
            if (strPwdAgain.length() < 8 || strPwdAgain.length() > 15 || strPwd.length() < 8 || strPwd.length() > 15) {
                ToastUtils.show(getString(R.string.password_not_effective));
                return;
            }
            // The content rule is checked on strPwd only; the equality check below then forces the
            // repeat to match it.
            if (!RegularUtils.isContainAll(strPwd)) {
                ToastUtils.show(getString(R.string.password_not_effective));
                return;

            }
            // Because length and content are checked first, a 7-character repeat reports
            // password_not_effective rather than password_incorrect.
            if (!TextUtils.equals(strPwdAgain, strPwd)) {
                ToastUtils.show(getString(R.string.password_incorrect));
                return;
            }
            // Consent and the code come last; the nickname is never checked and may be empty.
            if (!cb_privacy.isChecked()) {
                ToastUtils.show(getString(R.string.agree_privacy));
                return;
            }
            if (StringUtils.isEmpty(strCode)) {
                ToastUtils.show(getString(R.string.code_not_null));
                return;
            }
            // Shown just before the presenter call; register and registerFailure dismiss it.
            mSimpleLoadingDialog.showFirst(getString(com.lm.library.R.string.loading));//显示加载圈
            // Both calls get the same five values, including the phone and email text, whichever
            // mode is visible.
            if (ll_email.getVisibility() == View.VISIBLE)
                getPresenter().registerByEmail(strNickname, strPhone, strCode, strPwd, strEmail);
            else
                getPresenter().register(strNickname, strPhone, strCode, strPwd, strEmail);
        }
    }

    /**
     * Type 2 gives the user agreement and any other type gives the privacy page. zh with TW or HK
     * gives the traditional page, and other zh gives the simplified one. en gets its own page. The
     * other listed languages get their agreement page for type 2 and the English privacy page
     * otherwise. Any unlisted language keeps the English page chosen above.
     */
    public static String getUrl(int type) {
        // Reads the default locale on every call. Examples: zh-TW with type 3 gives the
        // traditional privacy page; fr with type 3 gives the English privacy page; fr with type 2
        // gives the French agreement; pt with type 2 keeps the English agreement.
        String language = Locale.getDefault().getLanguage();
        String url = "http://www.vendor.example/agreement/user_agreement_en.html";
        // This branch overrides the value assigned just above, so the English page depends only on
        // type.
        if (type == 2) {
            url = "http://www.vendor.example/agreement/user_agreement_en.html";
        } else {
            url = "http://www.vendor.example/privacy/user_privacy_en.html";
        }
        if (language.equals("zh")) {
            // The country is checked only for zh. For instance, zh-HK and zh-TW share the
            // traditional pages, while zh-CN or zh with no country gets the simplified ones.
            if (Locale.getDefault().getCountry().equals("TW")||Locale.getDefault().getCountry().equals("HK")) {
                if (type == 2) {
                    url = "http://www.vendor.example/agreement/user_agreement_tr.html";
                } else {
                    url = "http://www.vendor.example/privacy/user_privacy_tr.html";
                }
            } else {
                if (type == 2) {
                    url = "http://www.vendor.example/agreement/user_agreement_cn.html";
                } else {
                    url = "http://www.vendor.example/privacy/user_privacy_cn.html";
                }
            }

        } else  if (language.equals("en")) {
            if (type == 2) {
                url = "http://www.vendor.example/agreement/user_agreement_en.html";
            } else {
                url = "http://www.vendor.example/privacy/user_privacy_en.html";
            }
        } else if (type != 2) {
            // Other languages keep the English privacy page chosen above.
        } else if (language.equals("fr")) {
            //是法语
            url = "http://www.vendor.example/agreement/user_agreement_fr.html";
        } else if (language.equals("it")) {
            //是意大利语
            url = "http://www.vendor.example/agreement/user_agreement_it.html";
        } else if (language.equals("de")) {
            //是德语
            url = "http://www.vendor.example/agreement/user_agreement_de.html";
        } else if (language.equals("es")) {
            //是西班牙语
            url = "http://www.vendor.example/agreement/user_agreement_es.html";
        } else if (language.equals("ar")) {
            //是阿语
            url = "http://www.vendor.example/agreement/user_agreement_ar.html";
        }   else if (language.equals("ru")) {
            //是俄文
            url = "http://www.vendor.example/agreement/user_agreement_ru.html";
        } else if (language.equals("ja")) {
            //是日语
            url = "http://www.vendor.example/agreement/user_agreement_ja.html";
        } else if (language.equals("ko")) {
            //是韩语
            url = "http://www.vendor.example/agreement/user_agreement_ko.html";
        }
        // Every branch leaves a non-null URL, since the English default is set before any language
        // test.
        return url;
    }
}
