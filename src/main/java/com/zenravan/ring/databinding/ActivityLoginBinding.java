/*
 * Turns the activity_login layout into typed references. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up 23 child views by id, one at a time in a fixed
 * order, and calls the private constructor only after all of them are found. A binding therefore
 * exists only when every listed view is present, and its public fields need no null checks. If any
 * id is absent, bind throws instead of returning a partial binding.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

/**
 * Every field is final and set once in the private constructor, so bind, directly or through
 * inflate, is the only way to get an instance.
 */
@SuppressWarnings("all")
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * The layout's root, read through getRoot. bind casts the root it receives to LinearLayout, so
     * the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field refers to a view found under rootView by its matching R.id. All are
     * non-null because bind builds nothing if any lookup fails.
     */
    @NonNull
    public final Button btnLogin;

    @NonNull
    public final CheckBox cbRegister;

    @NonNull
    public final TextView emailLogin;

    @NonNull
    public final EditText etCodeImg;

    @NonNull
    public final EditText etCodeLogin;

    @NonNull
    public final EditText etEmailLogin;

    @NonNull
    public final EditText etPasswordLogin;

    @NonNull
    public final EditText etPhoneLogin;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView ivCodeImg;

    @NonNull
    public final LinearLayout llCode;

    @NonNull
    public final LinearLayout llEmail;

    @NonNull
    public final LinearLayout llImg;

    @NonNull
    public final LinearLayout llPassword;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final TextView phoneLogin;

    @NonNull
    public final RelativeLayout rlLoginType;

    @NonNull
    public final TextView tvForgetPasswordLogin;

    @NonNull
    public final TextView tvGetCodeLogin;

    @NonNull
    public final TextView tvPasswordLogin;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvRegisterLogin;

    @NonNull
    public final TextView tvSmsLogin;

    /**
     * Only bind calls this, with views already checked for null. There are eight TextView and five
     * EditText parameters, so argument order must stay in step with the call in bind; a swap would
     * still compile but wire the wrong view.
     */
    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
            @NonNull CheckBox cbRegister, @NonNull TextView emailLogin, @NonNull EditText etCodeImg,
            @NonNull EditText etCodeLogin, @NonNull EditText etEmailLogin,
            @NonNull EditText etPasswordLogin, @NonNull EditText etPhoneLogin,
            @NonNull ImageView imgBack, @NonNull ImageView ivCodeImg, @NonNull LinearLayout llCode,
            @NonNull LinearLayout llEmail, @NonNull LinearLayout llImg,
            @NonNull LinearLayout llPassword, @NonNull LinearLayout llPhone,
            @NonNull TextView phoneLogin, @NonNull RelativeLayout rlLoginType,
            @NonNull TextView tvForgetPasswordLogin, @NonNull TextView tvGetCodeLogin,
            @NonNull TextView tvPasswordLogin, @NonNull TextView tvPrivacy,
            @NonNull TextView tvRegisterLogin, @NonNull TextView tvSmsLogin) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.cbRegister = cbRegister;
        this.emailLogin = emailLogin;
        this.etCodeImg = etCodeImg;
        this.etCodeLogin = etCodeLogin;
        this.etEmailLogin = etEmailLogin;
        this.etPasswordLogin = etPasswordLogin;
        this.etPhoneLogin = etPhoneLogin;
        this.imgBack = imgBack;
        this.ivCodeImg = ivCodeImg;
        this.llCode = llCode;
        this.llEmail = llEmail;
        this.llImg = llImg;
        this.llPassword = llPassword;
        this.llPhone = llPhone;
        this.phoneLogin = phoneLogin;
        this.rlLoginType = rlLoginType;
        this.tvForgetPasswordLogin = tvForgetPasswordLogin;
        this.tvGetCodeLogin = tvGetCodeLogin;
        this.tvPasswordLogin = tvPasswordLogin;
        this.tvPrivacy = tvPrivacy;
        this.tvRegisterLogin = tvRegisterLogin;
        this.tvSmsLogin = tvSmsLogin;
    }

    /**
     * A covariant override of the ViewBinding method, so callers get the root as a LinearLayout
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing no parent means the root's layout_ attributes are not resolved into LayoutParams and
     * nothing is attached.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, so inflater.inflate returns the
     * layout's own root rather than parent, which is what bind needs. parent is still passed so
     * the root's layout params are made for it. attachToParent true requires a non-null parent,
     * because addView dereferences it.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches below rootView, not rootView itself. The labelled
     * block is a single failure exit: a null lookup breaks out with id still holding that view's
     * id, and the constructor is skipped. Example: btn_login is found but cb_register is not, so
     * the second check breaks with id = R.id.cb_register and the message names it. Only the first
     * missing id, in check order, is reported.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Declared outside the block so its last value survives the break and identifies the
        // missing view.
        int id;
        missingId: {
            id = R.id.btn_login;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.cb_register;
            CheckBox cbRegister = ViewBindings.findChildViewById(rootView, id);
            if (cbRegister == null) {
                break missingId;
            }

            id = R.id.email_login;
            TextView emailLogin = ViewBindings.findChildViewById(rootView, id);
            if (emailLogin == null) {
                break missingId;
            }

            id = R.id.et_code_img;
            EditText etCodeImg = ViewBindings.findChildViewById(rootView, id);
            if (etCodeImg == null) {
                break missingId;
            }

            id = R.id.et_code_login;
            EditText etCodeLogin = ViewBindings.findChildViewById(rootView, id);
            if (etCodeLogin == null) {
                break missingId;
            }

            id = R.id.et_email_login;
            EditText etEmailLogin = ViewBindings.findChildViewById(rootView, id);
            if (etEmailLogin == null) {
                break missingId;
            }

            id = R.id.et_password_login;
            EditText etPasswordLogin = ViewBindings.findChildViewById(rootView, id);
            if (etPasswordLogin == null) {
                break missingId;
            }

            id = R.id.et_phone_login;
            EditText etPhoneLogin = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneLogin == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.iv_code_img;
            ImageView ivCodeImg = ViewBindings.findChildViewById(rootView, id);
            if (ivCodeImg == null) {
                break missingId;
            }

            id = R.id.ll_code;
            LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
            if (llCode == null) {
                break missingId;
            }

            id = R.id.ll_email;
            LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
            if (llEmail == null) {
                break missingId;
            }

            id = R.id.ll_img;
            LinearLayout llImg = ViewBindings.findChildViewById(rootView, id);
            if (llImg == null) {
                break missingId;
            }

            id = R.id.ll_password;
            LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
            if (llPassword == null) {
                break missingId;
            }

            id = R.id.ll_phone;
            LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
            if (llPhone == null) {
                break missingId;
            }

            id = R.id.phone_login;
            TextView phoneLogin = ViewBindings.findChildViewById(rootView, id);
            if (phoneLogin == null) {
                break missingId;
            }

            id = R.id.rl_login_type;
            RelativeLayout rlLoginType = ViewBindings.findChildViewById(rootView, id);
            if (rlLoginType == null) {
                break missingId;
            }

            id = R.id.tv_forget_password_login;
            TextView tvForgetPasswordLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPasswordLogin == null) {
                break missingId;
            }

            id = R.id.tv_get_code_login;
            TextView tvGetCodeLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCodeLogin == null) {
                break missingId;
            }

            id = R.id.tv_password_login;
            TextView tvPasswordLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordLogin == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_register_login;
            TextView tvRegisterLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterLogin == null) {
                break missingId;
            }

            id = R.id.tv_sms_login;
            TextView tvSmsLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvSmsLogin == null) {
                break missingId;
            }

            // Reached only when all 23 lookups succeeded. A root of any other type than
            // LinearLayout fails here with ClassCastException.
            return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, cbRegister,
                    emailLogin, etCodeImg, etCodeLogin, etEmailLogin, etPasswordLogin, etPhoneLogin,
                    imgBack, ivCodeImg, llCode, llEmail, llImg, llPassword, llPhone, phoneLogin,
                    rlLoginType, tvForgetPasswordLogin, tvGetCodeLogin, tvPasswordLogin, tvPrivacy,
                    tvRegisterLogin, tvSmsLogin);
        }
        // getResourceName turns the numeric id into its readable package:type/entry form for the
        // message. It throws Resources.NotFoundException itself if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking any required id fails at bind time, not later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
