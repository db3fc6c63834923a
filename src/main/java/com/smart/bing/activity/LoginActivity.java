/*
 * Login screen for email login with a password, and phone login with either an SMS code or a
 * password, plus an optional image captcha. initViews wires every listener, builds the tappable
 * agreement text and ends by clicking the email tab, so email login is the starting mode. onClick
 * switches rows between modes and, on submit, checks only the visible fields before calling one of
 * three presenter login methods. The presenter answers through the public callbacks: getCode and
 * getCodeFailed for SMS, showCaptcha for the captcha and its uuid, and login for the token. login
 * then leads to getInfo, which stores the profile and leaves for the next screen.
 */
package com.smart.bing.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lm.library.constant.Constant;
import com.lm.library.mvp.RequiresPresenter;
import com.lm.library.utils.IntentUtils;
import com.lm.library.utils.Logger;
import com.lm.library.utils.PreferencesUtils;
import com.lm.library.utils.RegularUtils;
import com.lm.library.utils.ToastUtils;
import com.smart.bing.application.App;
import com.smart.bing.base.BaseActivity;
import com.smart.bing.bean.InfoBean;
import com.smart.bing.bean.UserInfo;
import com.smart.bing.presenter.LoginPresenter;
import com.smart.bing.utils.GsonUtils;
import com.smart.bing.utils.TimeCountUtil;
import com.zenravan.ring.R;

import org.json.JSONException;
import org.json.JSONObject;

@RequiresPresenter(LoginPresenter.class)
public class LoginActivity extends BaseActivity<LoginPresenter> implements View.OnClickListener {

    private TextView et_password_login; //登录密码
    private TextView tv_register;  //注册
    private TextView tv_password_login;  //密码登录
    private TextView tv_code_login;  //验证码登录
    private EditText et_phone;//电话号码
    private EditText et_email;//邮箱
    private EditText et_code;//验证码
    private EditText et_code_img;//图片验证码
    private ImageView ivImg;
    private TextView tv_get_code_login;  //获取验证码
    private CheckBox cb_privacy;
    private TextView tv_privacy;
    private TextView tv_forget_password; //忘记密码
    private Button btn_login; //登录
    private LinearLayout ll_code;
    private LinearLayout ll_img;
    private LinearLayout ll_password;
    private LinearLayout ll_phone;
    private LinearLayout ll_email;
    private RelativeLayout rl_login_type;
    private TextView phone_login;
    private TextView email_login;
    /**
     * Captcha identifier saved by showCaptcha. It stays null until a captcha arrives, and all
     * three login requests pass it as is.
     */
    private String uuid;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        et_phone = findViewById(R.id.et_phone_login);
        et_email = findViewById(R.id.et_email_login);
        et_code = findViewById(R.id.et_code_login);
        et_code_img = findViewById(R.id.et_code_img);
        ivImg = findViewById(R.id.iv_code_img);
        et_password_login = findViewById(R.id.et_password_login);
        tv_register = findViewById(R.id.tv_register_login);
        tv_privacy = findViewById(R.id.tv_privacy);
        tv_password_login = findViewById(R.id.tv_password_login);
        tv_code_login = findViewById(R.id.tv_sms_login);
        cb_privacy = findViewById(R.id.cb_register);
        tv_forget_password = findViewById(R.id.tv_forget_password_login);
        btn_login = findViewById(R.id.btn_login);
        ll_code = findViewById(R.id.ll_code);
        ll_img = findViewById(R.id.ll_img);
        ll_password = findViewById(R.id.ll_password);
        phone_login = findViewById(R.id.phone_login);
        email_login = findViewById(R.id.email_login);
        ll_phone = findViewById(R.id.ll_phone);
        ll_email = findViewById(R.id.ll_email);
        rl_login_type = findViewById(R.id.rl_login_type);
        tv_get_code_login = findViewById(R.id.tv_get_code_login);
        // The phone format is checked before the privacy box. The button is disabled before the
        // request so repeat taps do nothing; getCodeFailed re-enables it, and on success getCode
        // starts the countdown on it.
        tv_get_code_login.setOnClickListener(v -> {
            String phone = et_phone.getText().toString().trim();
            if (RegularUtils.isMobileExact(phone)) {
                if (cb_privacy.isChecked()) {
                    tv_get_code_login.setEnabled(false);
                    getPresenter().getCode(phone);
                } else {
                    ToastUtils.show(getString(R.string.agree_privacy));
                }
            } else {
                ToastUtils.show(getString(R.string.please_input_correct_phone));
            }

        });
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String str1 = getString(R.string.use_prv_type1);
        String str2 = getString(R.string.use_prv_type2);
        // The auth_title format must wrap each inserted name in 《 》, because the link offsets
        // below are found by searching for the bracketed text.
        String content = getString(R.string.auth_title, str1, str2);
        SpannableString ss = new SpannableString(content);
        ClickableSpan cs = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Agreement links open WebActivity with type 2 or 3, and the URL comes from
                // RegisterActivity.getUrl with the same number.
                String url = RegisterActivity.getUrl(2);
                startActivity(new Intent(LoginActivity.this, WebActivity.class).putExtra("type", 2).putExtra("EXTRA_DATA", url));

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#03ab8e"));
            }
        };

        ClickableSpan cs2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String url = RegisterActivity.getUrl(3);
                startActivity(new Intent(LoginActivity.this, WebActivity.class).putExtra("type", 3).putExtra("EXTRA_DATA", url));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#03ab8e"));
            }
        };
        // Each span covers the name and its brackets. For example, in "Agree 《A》 and 《B》" the
        // first search returns 6 and the span ends at 6 + 3 = 9.
        int s = content.indexOf("《" + str1 + "》");
        ss.setSpan(cs, s, s + ("《" + str1 + "》").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int s2 = content.indexOf("《" + str2 + "》");
        ss.setSpan(cs2, s2, s2 + ("《" + str2 + "》").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_privacy.setText(ss);
        // Without LinkMovementMethod the ClickableSpans would draw but would not react to taps.
        tv_privacy.setMovementMethod(LinkMovementMethod.getInstance());

        tv_forget_password.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_password_login.setOnClickListener(this);
        tv_code_login.setOnClickListener(this);
        phone_login.setOnClickListener(this);
        email_login.setOnClickListener(this);

        // These settings are a starting state only. The email_login click at the end of this
        // method replaces them.
        ll_code.setVisibility(View.VISIBLE);
        tv_code_login.setVisibility(View.GONE);
        tv_password_login.setVisibility(View.VISIBLE);

        // Clears the stored "address" entry. getInfo writes it again from the server response
        // after a successful login.
        PreferencesUtils.putString("address", "");

        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the captcha image fetches a new one for whichever identifier row is
                // showing: email if its row is visible, phone otherwise.
                getPresenter().getCaptcha((ll_email.getVisibility() == View.VISIBLE ? et_email : et_phone).getText().toString().trim());
            }
        });
        // A simulated tap runs the email branch of onClick, so the screen opens in email and
        // password mode.
        email_login.performClick();

    }



    public void getCode(String phone) {
        // Called once the code request succeeds. It runs a TimeCountUtil on the get-code button
        // for 60000 ms in 1000 ms steps.
        new TimeCountUtil(this, 60000L, 1000L, tv_get_code_login).start();
    }

    public void getCodeFailed() {
        tv_get_code_login.setEnabled(true);
    }

    /**
     * Takes the login response JSON, stores its "token" under Constant.TOKEN, then asks the
     * presenter for the user profile. getInfo handles the result.
     */
    public void login(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            String token = jsonObject.getString("token");
            PreferencesUtils.putString(Constant.TOKEN, token);
            //登录成功 获取用户信息
            getPresenter().getInfo();

        } catch (JSONException e) {
            // A response without "token" makes getString throw, and that error is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // One handler serves all seven views registered with this, told apart by view id.
        if (v.getId() == R.id.tv_forget_password_login) {
            resetEdit();
            // The password field is cleared before opening the reset screen.
            IntentUtils.startActivity(this, ResetActivity.class);
        } else if (v.getId() == R.id.phone_login) {
            // Phone tab: the tab colours are swapped and the SMS or password switch is shown.
            phone_login.setBackgroundResource(R.drawable.btn_bg_grey_2);
            phone_login.setTextColor(getResources().getColor(R.color.text_green, null));
            email_login.setBackgroundResource(R.drawable.btn_bg_white_2);
            email_login.setTextColor(getResources().getColor(R.color.text_black, null));
            ll_email.setVisibility(View.GONE);
            ll_phone.setVisibility(View.VISIBLE);
            rl_login_type.setVisibility(View.VISIBLE);
            tv_password_login.setVisibility(View.VISIBLE);
            tv_get_code_login.setText(getRsString(R.string.get_code));
            et_code.setText("");
            tv_code_login.setVisibility(View.GONE);
            ll_code.setVisibility(View.VISIBLE);
            ll_password.setVisibility(View.GONE);
            // The rows were just set for code login, but this simulated tap runs the password
            // branch, so the phone tab ends in password mode. The user can switch back through
            // tv_sms_login.
            tv_password_login.performClick();
            // A captcha that is already showing is fetched again for the phone number, because
            // captcha requests carry the current identifier.
            if (ll_img.getVisibility() == View.VISIBLE) {
                getPresenter().getCaptcha(et_phone.getText().toString().trim());
            }
        } else if (v.getId() == R.id.email_login) {
            phone_login.setBackgroundResource(R.drawable.btn_bg_white_3);
            phone_login.setTextColor(getResources().getColor(R.color.text_black, null));
            email_login.setBackgroundResource(R.drawable.btn_bg_grey_2);
            email_login.setTextColor(getResources().getColor(R.color.text_green, null));
            ll_email.setVisibility(View.VISIBLE);
            ll_phone.setVisibility(View.GONE);
            // Email mode hides the SMS or password switch and the code row, so email login only
            // takes a password.
            rl_login_type.setVisibility(View.GONE);
            et_password_login.setText("");
            tv_password_login.setVisibility(View.GONE);
            et_code.setText("");
            tv_get_code_login.setText(getRsString(R.string.get_email_code));
            tv_code_login.setVisibility(View.VISIBLE);
            ll_code.setVisibility(View.GONE);
            ll_password.setVisibility(View.VISIBLE);
            if (ll_img.getVisibility() == View.VISIBLE) {
                getPresenter().getCaptcha(et_email.getText().toString().trim());
            }

        } else if (v.getId() == R.id.tv_password_login) {//密码登录
            tv_password_login.setVisibility(View.GONE);
            et_password_login.setText("");
            et_code.setText("");
            tv_code_login.setVisibility(View.VISIBLE);
            ll_code.setVisibility(View.GONE);
            ll_password.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.tv_sms_login) {//验证码登录
            tv_password_login.setVisibility(View.VISIBLE);
            et_password_login.setText("");
            tv_code_login.setVisibility(View.GONE);
            ll_code.setVisibility(View.VISIBLE);
            ll_password.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_register_login) {//去注册
            IntentUtils.startActivity(this, RegisterActivity.class);
        } else if (v.getId() == R.id.btn_login) {//登录
            String phone = et_phone.getText().toString().trim();
            String email = et_email.getText().toString().trim();
            String code = et_code.getText().toString().trim();
            String password = et_password_login.getText().toString().trim();
            String img_code = et_code_img.getText().toString().trim();
            // Checks run in order: identifier, image code, SMS code, password, privacy box. Each
            // one only looks at rows that are visible, and the first failure shows a toast and
            // stops.
            if (ll_phone.getVisibility() == View.VISIBLE) {
                if (!RegularUtils.isMobileExact(phone)) {
                    ToastUtils.show(getString(R.string.please_input_correct_phone));
                    return;
                }
            }
            if (ll_email.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(email)) {
                    ToastUtils.show(getString(R.string.input_correct_email));
                    return;
                }
                if (!RegularUtils.isEmail(email)) {
                    ToastUtils.show(getString(R.string.input_correct_email));
                    return;
                }
            }

            if (img_code.isEmpty() && ll_img.getVisibility() == View.VISIBLE) {
                ToastUtils.show(getString(R.string.img_code_null));
                return;
            }
            if (code.isEmpty() && ll_code.getVisibility() == View.VISIBLE) {
                ToastUtils.show(getString(R.string.input_code));
                return;
            }
            if (password.isEmpty() && ll_password.getVisibility() == View.VISIBLE) {
                ToastUtils.show(getString(R.string.password_not_effective));
                return;
            }
            if (!cb_privacy.isChecked()) {
                ToastUtils.show(getString(R.string.agree_privacy));
                return;
            }

            // Phone with the code row visible sends login, phone otherwise sends loginPassword,
            // and email sends loginEmail. The image code goes along only while the captcha row is
            // visible, otherwise null.
            if (ll_phone.getVisibility() == View.VISIBLE) {
                if (ll_code.getVisibility() == View.VISIBLE) {
                    getPresenter().login(phone, code, ll_img.getVisibility() == View.VISIBLE ? img_code : null, uuid);
                } else {
                    getPresenter().loginPassword(phone, password, ll_img.getVisibility() == View.VISIBLE ? img_code : null, uuid);
                }
            } else {
                getPresenter().loginEmail(email, password, ll_img.getVisibility() == View.VISIBLE ? img_code : null, uuid);
            }
        }

    }

    /**
     * 判断用户信息设置是否完成
     */

    private void enterMainPage() {
        // updated equal to 1 sends the user to MainActivity, and any other value to InfoActivity
        // to finish the profile. Both close this screen.
        boolean isSettingCompleted = App.getInstance().getUserInfo().getUser().getUpdated() == 1;// 0:没设置，1：设置
        if (isSettingCompleted) {
            IntentUtils.startActivityAndFinish(this, MainActivity.class);
        } else {
            IntentUtils.startActivityAndFinish(this, InfoActivity.class);
        }
    }


    /**
     * 获取设置当前用户
     */
    public void getInfo(String s) {
        Logger.show(TAG, this.getClass().getSimpleName(), 6);
        // The server JSON is parsed into UserInfo and set on App. Step count, birthday, height,
        // sex and weight are copied into a separate InfoBean.
        UserInfo userInfo = GsonUtils.jsonToBean(s, UserInfo.class);
        App.getInstance().setUserInfo(userInfo);
        InfoBean infoBean = new InfoBean();
        infoBean.setStepCount(userInfo.getUser().getStepCount());
        infoBean.setBirthday(userInfo.getUser().getBirthday());
        infoBean.setHeight(userInfo.getUser().getHeight());
        infoBean.setSex(userInfo.getUser().getSex());
        infoBean.setWeight(userInfo.getUser().getWeight());
        App.getInstance().setInfoBean(infoBean);
        // The devices value is saved under both "address" and "LAST_MAC" before the screen
        // changes.
        PreferencesUtils.putString("address", userInfo.getDevices());
        PreferencesUtils.putString("LAST_MAC", userInfo.getDevices());

        enterMainPage();
    }

    public void getCaptcha(String phone) {
        getPresenter().getCaptcha(phone);
    }

    public void showCaptcha(String s, String uri) {
        this.uuid = uri;
        // The captcha arrives as Base64 image bytes. Once decoded, the captcha row becomes
        // visible, which makes the image code required at login.
        byte[] decode = Base64.decode(s, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        ivImg.setImageBitmap(bitmap);
        ll_img.setVisibility(View.VISIBLE);
    }

    public void resetEdit() {
        et_password_login.setText("");
    }

}
