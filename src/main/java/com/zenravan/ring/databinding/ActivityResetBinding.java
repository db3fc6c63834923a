/*
 * Binds the password reset layout, rooted in a LinearLayout, to twelve typed view fields: inputs
 * for code, email, phone and two passwords, plus the controls and labels around them. The inflate
 * overloads create the views and call bind. bind resolves each id in declaration order and passes
 * the results to the private constructor. A missing view stops the process with a
 * NullPointerException that names its id, so a returned holder never has a null field.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

public final class ActivityResetBinding implements ViewBinding {
  /**
   * The top-level layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final TextView emailReset;

  @NonNull
  public final EditText etCodeReset;

  @NonNull
  public final EditText etEmailReset;

  /**
   * Declared before etPasswordReset. The constructor's parameters follow this same order, and bind
   * relies on that order when it builds the holder.
   */
  @NonNull
  public final EditText etPasswordAgainReset;

  @NonNull
  public final EditText etPasswordReset;

  @NonNull
  public final EditText etPhoneReset;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView phoneReset;

  @NonNull
  public final TextView tvGetCodeReset;

  /**
   * Private, so the only way to obtain an instance is through bind, after all twelve lookups have
   * succeeded.
   */
  private ActivityResetBinding(@NonNull LinearLayout rootView, @NonNull Button btnReset,
      @NonNull TextView emailReset, @NonNull EditText etCodeReset, @NonNull EditText etEmailReset,
      @NonNull EditText etPasswordAgainReset, @NonNull EditText etPasswordReset,
      @NonNull EditText etPhoneReset, @NonNull ImageView imgBack, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llPhone, @NonNull TextView phoneReset,
      @NonNull TextView tvGetCodeReset) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.emailReset = emailReset;
    this.etCodeReset = etCodeReset;
    this.etEmailReset = etEmailReset;
    this.etPasswordAgainReset = etPasswordAgainReset;
    this.etPasswordReset = etPasswordReset;
    this.etPhoneReset = etPhoneReset;
    this.imgBack = imgBack;
    this.llEmail = llEmail;
    this.llPhone = llPhone;
    this.phoneReset = phoneReset;
    this.tvGetCodeReset = tvGetCodeReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching it, when asked,
    // is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_reset, parent, false);
    // A true flag with a null parent would fail on addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path can report the exact view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.email_reset;
      TextView emailReset = ViewBindings.findChildViewById(rootView, id);
      if (emailReset == null) {
        break missingId;
      }

      id = R.id.et_code_reset;
      EditText etCodeReset = ViewBindings.findChildViewById(rootView, id);
      if (etCodeReset == null) {
        break missingId;
      }

      id = R.id.et_email_reset;
      EditText etEmailReset = ViewBindings.findChildViewById(rootView, id);
      if (etEmailReset == null) {
        break missingId;
      }

      // Example: if et_password_again_reset is absent, the block breaks here with id set to it,
      // and the seven lookups that follow are skipped.
      id = R.id.et_password_again_reset;
      EditText etPasswordAgainReset = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordAgainReset == null) {
        break missingId;
      }

      id = R.id.et_password_reset;
      EditText etPasswordReset = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordReset == null) {
        break missingId;
      }

      id = R.id.et_phone_reset;
      EditText etPhoneReset = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneReset == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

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

      id = R.id.phone_reset;
      TextView phoneReset = ViewBindings.findChildViewById(rootView, id);
      if (phoneReset == null) {
        break missingId;
      }

      id = R.id.tv_get_code_reset;
      TextView tvGetCodeReset = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCodeReset == null) {
        break missingId;
      }

      // Arguments are positional. Both password fields are EditText, so swapping their order would
      // still compile but would cross the two fields, giving each the other's view.
      return new ActivityResetBinding((LinearLayout) rootView, btnReset, emailReset, etCodeReset,
          etEmailReset, etPasswordAgainReset, etPasswordReset, etPhoneReset, imgBack, llEmail,
          llPhone, phoneReset, tvGetCodeReset);
    }
    // Reached only through a break. The last id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
