/*
 * Binds the activity_family_space_add_commit layout, rooted in a LinearLayout, to typed references
 * for an add label, a friend id label and a back image. Both inflate overloads end in bind. bind
 * checks add, friendId and iv_back in that order and throws on the first one that is absent,
 * naming it by its resource name.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

public final class ActivityFamilySpaceAddCommitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView friendId;

  @NonNull
  public final ImageView ivBack;

  private ActivityFamilySpaceAddCommitBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull TextView friendId, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.add = add;
    this.friendId = friendId;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilySpaceAddCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilySpaceAddCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding afterwards keeps root as the returned layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_family_space_add_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilySpaceAddCommitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      // This id is written in camel case, so the field keeps exactly the same name.
      id = R.id.friendId;
      TextView friendId = ViewBindings.findChildViewById(rootView, id);
      if (friendId == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This is reached only after all three lookups returned views, and the cast needs the root
      // to be a LinearLayout.
      return new ActivityFamilySpaceAddCommitBinding((LinearLayout) rootView, add, friendId, ivBack);
    }
    // If add and friendId exist but iv_back does not, id is R.id.iv_back here and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
