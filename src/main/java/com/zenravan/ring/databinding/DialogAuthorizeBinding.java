/*
 * Binds the dialog_authorize layout: a LinearLayout root holding four TextViews under the dialog
 * cancel, commit, message and title ids. Either inflate overload inflates the layout and passes it
 * to bind. bind checks the four ids in that order and constructs the binding only when every one
 * is found. Otherwise it throws with the resource name of the first missing id.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

public final class DialogAuthorizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewDialogCancel;

  @NonNull
  public final TextView viewDialogCommit;

  @NonNull
  public final TextView viewDialogMsg;

  @NonNull
  public final TextView viewDialogTitle;

  /**
   * Private, so instances exist only after bind has found all four TextViews.
   */
  private DialogAuthorizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewDialogCancel, @NonNull TextView viewDialogCommit,
      @NonNull TextView viewDialogMsg, @NonNull TextView viewDialogTitle) {
    this.rootView = rootView;
    this.viewDialogCancel = viewDialogCancel;
    this.viewDialogCommit = viewDialogCommit;
    this.viewDialogMsg = viewDialogMsg;
    this.viewDialogTitle = viewDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater applies the parent's layout params without adding
    // the view. The addView below performs the attach when it is requested.
    View root = inflater.inflate(R.layout.dialog_authorize, parent, false);
    if (attachToParent) {
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // A null lookup breaks out of this block, and the throw after it uses the id assigned just
    // before that lookup.
    missingId: {
      id = R.id.view_dialog_cancel;
      TextView viewDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogCancel == null) {
        break missingId;
      }

      id = R.id.view_dialog_commit;
      TextView viewDialogCommit = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogCommit == null) {
        break missingId;
      }

      id = R.id.view_dialog_msg;
      TextView viewDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogMsg == null) {
        break missingId;
      }

      id = R.id.view_dialog_title;
      TextView viewDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogTitle == null) {
        break missingId;
      }

      return new DialogAuthorizeBinding((LinearLayout) rootView, viewDialogCancel, viewDialogCommit,
          viewDialogMsg, viewDialogTitle);
    }
    // Example: if view_dialog_cancel and view_dialog_commit resolve but view_dialog_msg does not,
    // the message names view_dialog_msg. view_dialog_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
