/*
 * Binds the registration form layout, rooted in a NestedScrollView, to fifteen typed view fields,
 * six of them EditText inputs. The inflate overloads create the view tree and pass it to bind.
 * bind checks each id in the order the fields are declared and then hands the views to the private
 * constructor. The first missing id stops the search and is reported in a NullPointerException, so
 * a returned holder has every field set.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The scrolling container itself; getRoot returns it, and it is what callers set as the screen
   * content.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbRegister;

  @NonNull
  public final TextView emailRegister;

  @NonNull
  public final EditText etCodeRegister;

  /**
   * The email and phone inputs each have their own EditText, container layout and label text. Both
   * sets are required views, so bind fails if either is missing from the layout.
   */
  @NonNull
  public final EditText etEmailRegister;

  @NonNull
  public final EditText etNameRegister;

  @NonNull
  public final EditText etPasswordRegister;

  /**
   * The second password field is a separate required view. This class only holds both references
   * and does no comparison of their contents.
   */
  @NonNull
  public final EditText etPasswordRegisterAgain;

  @NonNull
  public final EditText etPhoneRegister;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView phoneRegister;

  @NonNull
  public final TextView tvGetCodeRegister;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private and reached only from bind, which has already confirmed that none of the fifteen views
   * is null.
   */
  private ActivityRegisterBinding(@NonNull NestedScrollView rootView, @NonNull Button btnRegister,
      @NonNull CheckBox cbRegister, @NonNull TextView emailRegister,
      @NonNull EditText etCodeRegister, @NonNull EditText etEmailRegister,
      @NonNull EditText etNameRegister, @NonNull EditText etPasswordRegister,
      @NonNull EditText etPasswordRegisterAgain, @NonNull EditText etPhoneRegister,
      @NonNull ImageView imgBack, @NonNull LinearLayout llEmail, @NonNull LinearLayout llPhone,
      @NonNull TextView phoneRegister, @NonNull TextView tvGetCodeRegister,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cbRegister = cbRegister;
    this.emailRegister = emailRegister;
    this.etCodeRegister = etCodeRegister;
    this.etEmailRegister = etEmailRegister;
    this.etNameRegister = etNameRegister;
    this.etPasswordRegister = etPasswordRegister;
    this.etPasswordRegisterAgain = etPasswordRegisterAgain;
    this.etPhoneRegister = etPhoneRegister;
    this.imgBack = imgBack;
    this.llEmail = llEmail;
    this.llPhone = llPhone;
    this.phoneRegister = phoneRegister;
    this.tvGetCodeRegister = tvGetCodeRegister;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no parent is touched and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to LayoutInflater so it returns the layout root instead of the parent. The
    // manual addView below then performs the attachment when one is requested.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A true flag requires a non-null parent, because addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Records which id is being resolved, so that after a break the error path knows which view
    // was missing.
    int id;
    // Every lookup that comes back null breaks out of this block. Falling through to the return
    // happens only when all fifteen were found.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cb_register;
      CheckBox cbRegister = ViewBindings.findChildViewById(rootView, id);
      if (cbRegister == null) {
        break missingId;
      }

      id = R.id.email_register;
      TextView emailRegister = ViewBindings.findChildViewById(rootView, id);
      if (emailRegister == null) {
        break missingId;
      }

      id = R.id.et_code_register;
      EditText etCodeRegister = ViewBindings.findChildViewById(rootView, id);
      if (etCodeRegister == null) {
        break missingId;
      }

      id = R.id.et_email_register;
      EditText etEmailRegister = ViewBindings.findChildViewById(rootView, id);
      if (etEmailRegister == null) {
        break missingId;
      }

      id = R.id.et_name_register;
      EditText etNameRegister = ViewBindings.findChildViewById(rootView, id);
      if (etNameRegister == null) {
        break missingId;
      }

      id = R.id.et_password_register;
      EditText etPasswordRegister = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordRegister == null) {
        break missingId;
      }

      // Example: if every view up to et_password_register exists but et_password_register_again
      // does not, the break leaves id at R.id.et_password_register_again. The message then names
      // that view, and the seven later lookups are skipped.
      id = R.id.et_password_register_again;
      EditText etPasswordRegisterAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordRegisterAgain == null) {
        break missingId;
      }

      id = R.id.et_phone_register;
      EditText etPhoneRegister = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneRegister == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The ids ll_email, ll_phone and img_back are also looked up by the reset binding. Each
      // lookup is scoped to its own rootView, so the shared names resolve independently per
      // layout.
      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.phone_register;
      TextView phoneRegister = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegister == null) {
        break missingId;
      }

      id = R.id.tv_get_code_register;
      TextView tvGetCodeRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCodeRegister == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Casting the root to NestedScrollView assumes it is the layout's top element. A root of
      // another type throws ClassCastException at this point.
      return new ActivityRegisterBinding((NestedScrollView) rootView, btnRegister, cbRegister,
          emailRegister, etCodeRegister, etEmailRegister, etNameRegister, etPasswordRegister,
          etPasswordRegisterAgain, etPhoneRegister, imgBack, llEmail, llPhone, phoneRegister,
          tvGetCodeRegister, tvPrivacy);
    }
    // The error path: the last assigned id is converted to its resource name so the exception says
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
