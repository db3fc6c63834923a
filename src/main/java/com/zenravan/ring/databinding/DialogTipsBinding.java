/*
 * Wraps the dialog_tips layout in a binding with typed references to its cancel, commit, message
 * and title views. inflate creates the view tree and hands it to bind. bind resolves each required
 * id in a fixed order and throws on the first absent one, so only a fully resolved set reaches the
 * private constructor.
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

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewDialogCancel;

  @NonNull
  public final TextView viewDialogCommit;

  /**
   * Unlike the message view in the edit dialog binding, this one is a plain TextView, not an
   * EditText.
   */
  @NonNull
  public final TextView viewDialogMsg;

  @NonNull
  public final TextView viewDialogTitle;

  private DialogTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView viewDialogCancel,
      @NonNull TextView viewDialogCommit, @NonNull TextView viewDialogMsg,
      @NonNull TextView viewDialogTitle) {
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
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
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

      return new DialogTipsBinding((LinearLayout) rootView, viewDialogCancel, viewDialogCommit,
          viewDialogMsg, viewDialogTitle);
    }
    // Reached only through a break, with id set to the first id whose lookup returned null;
    // getResourceName turns that number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
