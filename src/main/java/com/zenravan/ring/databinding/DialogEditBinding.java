/*
 * Builds a binding for the dialog_edit layout that holds typed references to its cancel, commit,
 * message and title views. Both inflate overloads end in bind. bind looks up each id beneath the
 * root in turn and throws at the first one it cannot find, so a binding is only created when every
 * final field can be filled. bind is the only caller of the private constructor.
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

public final class DialogEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewDialogCancel;

  @NonNull
  public final TextView viewDialogCommit;

  /**
   * This is an EditText rather than a TextView, so callers can read or change what the user types.
   */
  @NonNull
  public final EditText viewDialogMsg;

  @NonNull
  public final TextView viewDialogTitle;

  private DialogEditBinding(@NonNull LinearLayout rootView, @NonNull TextView viewDialogCancel,
      @NonNull TextView viewDialogCommit, @NonNull EditText viewDialogMsg,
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
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters. Attachment stays false and is
    // done by addView below, so inflate returns the layout root rather than the parent, and bind
    // gets the view it expects.
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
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
      EditText viewDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogMsg == null) {
        break missingId;
      }

      id = R.id.view_dialog_title;
      TextView viewDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException even after
      // all four lookups succeed.
      return new DialogEditBinding((LinearLayout) rootView, viewDialogCancel, viewDialogCommit,
          viewDialogMsg, viewDialogTitle);
    }
    // id still holds the lookup that failed. For example, if cancel is found but commit is not,
    // the message carries the resource name of view_dialog_commit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
