/*
 * Binds the popup_vip layout, whose LinearLayout root holds two text views and an edit field, to
 * final fields that are non-null once an instance exists. inflate inflates the layout and calls
 * bind, and bind looks up the three children by ID in order, building the object only when all
 * exist and otherwise throwing NullPointerException with the first missing ID's resource name.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

public final class PopupVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vipBuy;

  @NonNull
  public final TextView vipCommit;

  @NonNull
  public final EditText vipInput;

  private PopupVipBinding(@NonNull LinearLayout rootView, @NonNull TextView vipBuy,
      @NonNull TextView vipCommit, @NonNull EditText vipInput) {
    this.rootView = rootView;
    this.vipBuy = vipBuy;
    this.vipCommit = vipCommit;
    this.vipInput = vipInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and adds the root itself, so root is the inflated
    // LinearLayout even when attachToParent is true; a null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.popup_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vip_buy;
      TextView vipBuy = ViewBindings.findChildViewById(rootView, id);
      if (vipBuy == null) {
        break missingId;
      }

      id = R.id.vip_commit;
      TextView vipCommit = ViewBindings.findChildViewById(rootView, id);
      if (vipCommit == null) {
        break missingId;
      }

      id = R.id.vip_input;
      EditText vipInput = ViewBindings.findChildViewById(rootView, id);
      if (vipInput == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new PopupVipBinding((LinearLayout) rootView, vipBuy, vipCommit, vipInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
