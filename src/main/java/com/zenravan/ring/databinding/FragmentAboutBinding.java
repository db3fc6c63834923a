/*
 * Binds the fragment_about layout, rooted in a NestedScrollView, to twenty-two typed fields for
 * its child views. Callers either use one of the inflate overloads or pass an existing root to
 * bind, and both routes end in bind, which resolves every id before building the object. Lookups
 * run in alphabetical order of id name and stop at the first miss with an exception, so a binding
 * is either complete or never created. The private constructor copies the resolved views into
 * final fields, and getRoot returns the same NestedScrollView that bind was given.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Of the nine bt-prefixed fields only this one is a Button. btAppDevice, btOtaDevice and
   * btPrivacy are LinearLayouts and the other five are TextViews, so type-specific calls must
   * follow the declared type.
   */
  @NonNull
  public final Button btAddDevice;

  @NonNull
  public final LinearLayout btAppDevice;

  @NonNull
  public final TextView btFactoryReset;

  @NonNull
  public final TextView btFamilySpace;

  @NonNull
  public final TextView btLanguageSet;

  @NonNull
  public final LinearLayout btOtaDevice;

  @NonNull
  public final LinearLayout btPrivacy;

  @NonNull
  public final TextView btRenameBle;

  @NonNull
  public final TextView btSetDevice;

  @NonNull
  public final LinearLayout familySpaceLayout;

  @NonNull
  public final LinearLayout gotoLogin;

  /**
   * This field, viewNewVersion and viewNewVersionApp are the only three ImageView fields.
   */
  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView myTime;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final ImageView viewNewVersion;

  @NonNull
  public final ImageView viewNewVersionApp;

  /**
   * Parameter order must match the argument order in bind. With twelve TextView and six
   * LinearLayout parameters, swapping two of the same type still compiles but ties each field to
   * the wrong view.
   */
  private FragmentAboutBinding(@NonNull NestedScrollView rootView, @NonNull Button btAddDevice,
      @NonNull LinearLayout btAppDevice, @NonNull TextView btFactoryReset,
      @NonNull TextView btFamilySpace, @NonNull TextView btLanguageSet,
      @NonNull LinearLayout btOtaDevice, @NonNull LinearLayout btPrivacy,
      @NonNull TextView btRenameBle, @NonNull TextView btSetDevice,
      @NonNull LinearLayout familySpaceLayout, @NonNull LinearLayout gotoLogin,
      @NonNull ImageView ivLogout, @NonNull LinearLayout llDelete, @NonNull TextView loginText,
      @NonNull TextView myTime, @NonNull TextView tvAbout, @NonNull TextView tvFeedback,
      @NonNull TextView tvOperate, @NonNull TextView tvTarget, @NonNull TextView tvUserInfo,
      @NonNull ImageView viewNewVersion, @NonNull ImageView viewNewVersionApp) {
    // These are plain assignments; bind has already checked every argument for null, which is what
    // backs the @NonNull on each field.
    this.rootView = rootView;
    this.btAddDevice = btAddDevice;
    this.btAppDevice = btAppDevice;
    this.btFactoryReset = btFactoryReset;
    this.btFamilySpace = btFamilySpace;
    this.btLanguageSet = btLanguageSet;
    this.btOtaDevice = btOtaDevice;
    this.btPrivacy = btPrivacy;
    this.btRenameBle = btRenameBle;
    this.btSetDevice = btSetDevice;
    this.familySpaceLayout = familySpaceLayout;
    this.gotoLogin = gotoLogin;
    this.ivLogout = ivLogout;
    this.llDelete = llDelete;
    this.loginText = loginText;
    this.myTime = myTime;
    this.tvAbout = tvAbout;
    this.tvFeedback = tvFeedback;
    this.tvOperate = tvOperate;
    this.tvTarget = tvTarget;
    this.tvUserInfo = tvUserInfo;
    this.viewNewVersion = viewNewVersion;
    this.viewNewVersionApp = viewNewVersionApp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, which leaves the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, so it returns the inflated root itself; the
    // parent, when given, only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // This is the first of twenty-two lookups. Each failed lookup leaves its id in id and breaks
      // out, skipping all later ones.
      id = R.id.bt_add_device;
      Button btAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btAddDevice == null) {
        break missingId;
      }

      id = R.id.bt_app_device;
      LinearLayout btAppDevice = ViewBindings.findChildViewById(rootView, id);
      if (btAppDevice == null) {
        break missingId;
      }

      id = R.id.bt_factory_reset;
      TextView btFactoryReset = ViewBindings.findChildViewById(rootView, id);
      if (btFactoryReset == null) {
        break missingId;
      }

      id = R.id.bt_family_space;
      TextView btFamilySpace = ViewBindings.findChildViewById(rootView, id);
      if (btFamilySpace == null) {
        break missingId;
      }

      id = R.id.bt_language_set;
      TextView btLanguageSet = ViewBindings.findChildViewById(rootView, id);
      if (btLanguageSet == null) {
        break missingId;
      }

      id = R.id.bt_ota_device;
      LinearLayout btOtaDevice = ViewBindings.findChildViewById(rootView, id);
      if (btOtaDevice == null) {
        break missingId;
      }

      id = R.id.bt_privacy;
      LinearLayout btPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btPrivacy == null) {
        break missingId;
      }

      id = R.id.bt_rename_ble;
      TextView btRenameBle = ViewBindings.findChildViewById(rootView, id);
      if (btRenameBle == null) {
        break missingId;
      }

      id = R.id.bt_set_device;
      TextView btSetDevice = ViewBindings.findChildViewById(rootView, id);
      if (btSetDevice == null) {
        break missingId;
      }

      id = R.id.family_space_layout;
      LinearLayout familySpaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (familySpaceLayout == null) {
        break missingId;
      }

      id = R.id.goto_login;
      LinearLayout gotoLogin = ViewBindings.findChildViewById(rootView, id);
      if (gotoLogin == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.my_time;
      TextView myTime = ViewBindings.findChildViewById(rootView, id);
      if (myTime == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.view_newVersion;
      ImageView viewNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (viewNewVersion == null) {
        break missingId;
      }

      id = R.id.view_newVersion_app;
      ImageView viewNewVersionApp = ViewBindings.findChildViewById(rootView, id);
      if (viewNewVersionApp == null) {
        break missingId;
      }

      // All twenty-two views were found, but the cast still throws ClassCastException if the root
      // is not a NestedScrollView.
      return new FragmentAboutBinding((NestedScrollView) rootView, btAddDevice, btAppDevice,
          btFactoryReset, btFamilySpace, btLanguageSet, btOtaDevice, btPrivacy, btRenameBle,
          btSetDevice, familySpaceLayout, gotoLogin, ivLogout, llDelete, loginText, myTime, tvAbout,
          tvFeedback, tvOperate, tvTarget, tvUserInfo, viewNewVersion, viewNewVersionApp);
    }
    // Example: if tv_about and tv_target are both absent, fifteen lookups succeed and the
    // sixteenth fails. The message names only tv_about, because tv_target is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
