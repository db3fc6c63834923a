/*
 * Wraps the views of the activity_setting layout so callers reach each child through a typed final
 * field instead of repeated id lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up fifteen children by id under that root and passes them, with the
 * root cast to LinearLayout, to the private constructor. The children come in three groups of five
 * (Dec, Icon, Layout, State, Title) under the 20, 30 and 5 prefixes. The binding holds only these
 * references and does no work after construction.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances come only from bind, because the constructor is private; each field is set once there
 * and never reassigned.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed back by getRoot; bind casts the root to LinearLayout, so a
   * layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is non-null once an instance exists, because bind returns a binding
   * only after all fifteen lookups found a view.
   */
  @NonNull
  public final TextView setting20Dec;

  @NonNull
  public final ImageView setting20Icon;

  @NonNull
  public final RelativeLayout setting20Layout;

  @NonNull
  public final ImageView setting20State;

  @NonNull
  public final TextView setting20Title;

  @NonNull
  public final TextView setting30Dec;

  @NonNull
  public final ImageView setting30Icon;

  @NonNull
  public final RelativeLayout setting30Layout;

  @NonNull
  public final ImageView setting30State;

  @NonNull
  public final TextView setting30Title;

  @NonNull
  public final TextView setting5Dec;

  @NonNull
  public final ImageView setting5Icon;

  @NonNull
  public final RelativeLayout setting5Layout;

  @NonNull
  public final ImageView setting5State;

  @NonNull
  public final TextView setting5Title;

  /**
   * Only stores the references it is given; all checking has already happened in bind.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView setting20Dec,
      @NonNull ImageView setting20Icon, @NonNull RelativeLayout setting20Layout,
      @NonNull ImageView setting20State, @NonNull TextView setting20Title,
      @NonNull TextView setting30Dec, @NonNull ImageView setting30Icon,
      @NonNull RelativeLayout setting30Layout, @NonNull ImageView setting30State,
      @NonNull TextView setting30Title, @NonNull TextView setting5Dec,
      @NonNull ImageView setting5Icon, @NonNull RelativeLayout setting5Layout,
      @NonNull ImageView setting5State, @NonNull TextView setting5Title) {
    this.rootView = rootView;
    this.setting20Dec = setting20Dec;
    this.setting20Icon = setting20Icon;
    this.setting20Layout = setting20Layout;
    this.setting20State = setting20State;
    this.setting20Title = setting20Title;
    this.setting30Dec = setting30Dec;
    this.setting30Icon = setting30Icon;
    this.setting30Layout = setting30Layout;
    this.setting30State = setting30State;
    this.setting30Title = setting30Title;
    this.setting5Dec = setting5Dec;
    this.setting5Icon = setting5Icon;
    this.setting5Layout = setting5Layout;
    this.setting5State = setting5State;
    this.setting5Title = setting5Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a container and is
    // attached nowhere; the caller must place getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below, so bind
    // always receives the layout's own root rather than the parent. Passing parent still lets
    // LayoutInflater build layout params that suit that container type.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the one-argument overload passes null
      // together with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view of this layout, not only one from inflate. Lookups run in a
   * fixed order and stop at the first id not found, so only that first missing child is reported,
   * even if later ones are absent too.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed.
      // For example, if setting_20_dec is found but setting_20_icon is absent, the break leaves id
      // equal to R.id.setting_20_icon.
      id = R.id.setting_20_dec;
      TextView setting20Dec = ViewBindings.findChildViewById(rootView, id);
      if (setting20Dec == null) {
        break missingId;
      }

      id = R.id.setting_20_icon;
      ImageView setting20Icon = ViewBindings.findChildViewById(rootView, id);
      if (setting20Icon == null) {
        break missingId;
      }

      id = R.id.setting_20_layout;
      RelativeLayout setting20Layout = ViewBindings.findChildViewById(rootView, id);
      if (setting20Layout == null) {
        break missingId;
      }

      id = R.id.setting_20_state;
      ImageView setting20State = ViewBindings.findChildViewById(rootView, id);
      if (setting20State == null) {
        break missingId;
      }

      id = R.id.setting_20_title;
      TextView setting20Title = ViewBindings.findChildViewById(rootView, id);
      if (setting20Title == null) {
        break missingId;
      }

      id = R.id.setting_30_dec;
      TextView setting30Dec = ViewBindings.findChildViewById(rootView, id);
      if (setting30Dec == null) {
        break missingId;
      }

      id = R.id.setting_30_icon;
      ImageView setting30Icon = ViewBindings.findChildViewById(rootView, id);
      if (setting30Icon == null) {
        break missingId;
      }

      id = R.id.setting_30_layout;
      RelativeLayout setting30Layout = ViewBindings.findChildViewById(rootView, id);
      if (setting30Layout == null) {
        break missingId;
      }

      id = R.id.setting_30_state;
      ImageView setting30State = ViewBindings.findChildViewById(rootView, id);
      if (setting30State == null) {
        break missingId;
      }

      id = R.id.setting_30_title;
      TextView setting30Title = ViewBindings.findChildViewById(rootView, id);
      if (setting30Title == null) {
        break missingId;
      }

      id = R.id.setting_5_dec;
      TextView setting5Dec = ViewBindings.findChildViewById(rootView, id);
      if (setting5Dec == null) {
        break missingId;
      }

      id = R.id.setting_5_icon;
      ImageView setting5Icon = ViewBindings.findChildViewById(rootView, id);
      if (setting5Icon == null) {
        break missingId;
      }

      id = R.id.setting_5_layout;
      RelativeLayout setting5Layout = ViewBindings.findChildViewById(rootView, id);
      if (setting5Layout == null) {
        break missingId;
      }

      id = R.id.setting_5_state;
      ImageView setting5State = ViewBindings.findChildViewById(rootView, id);
      if (setting5State == null) {
        break missingId;
      }

      id = R.id.setting_5_title;
      TextView setting5Title = ViewBindings.findChildViewById(rootView, id);
      if (setting5Title == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast assumes the root itself is a
      // LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, setting20Dec, setting20Icon,
          setting20Layout, setting20State, setting20Title, setting30Dec, setting30Icon,
          setting30Layout, setting30State, setting30Title, setting5Dec, setting5Icon, setting5Layout,
          setting5State, setting5Title);
    }
    // getResourceName gives the full package:type/entry form, so the message names the missing
    // view in readable text instead of as a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required child surfaces as a NullPointerException whose message carries the
    // resource name, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
