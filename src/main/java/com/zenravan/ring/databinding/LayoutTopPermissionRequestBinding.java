/*
 * Binds the layout_top_permission_request layout, a LinearLayout with two buttons and title and
 * message text views, into one holder. inflate creates the tree and hands it to bind, which checks
 * each required child by ID and builds the binding. bind fails with a NullPointerException naming
 * the first missing child. Callers read the public final fields and use getRoot to place the view.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

public final class LayoutTopPermissionRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnGrant;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private LayoutTopPermissionRequestBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClose, @NonNull Button btnGrant, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGrant = btnGrant;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only contributes layout params; the addView below
    // attaches the view and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_top_permission_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopPermissionRequestBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a break leaves id at the failing one, so a missing btn_grant
    // reports R.id.btn_grant even though btn_close was found.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_grant;
      Button btnGrant = ViewBindings.findChildViewById(rootView, id);
      if (btnGrant == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the root cast fails with ClassCastException if
      // the layout's root is not a LinearLayout.
      return new LayoutTopPermissionRequestBinding((LinearLayout) rootView, btnClose, btnGrant,
          tvMessage, tvTitle);
    }
    // Converts the stored ID to its full package:type/entry name so the exception names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
