/*
 * Binds the activity_family_space layout, rooted in a LinearLayout, to typed references for a
 * search EditText and its icon, add and family-space text views, a member label and a back image.
 * The inflate overloads create the view tree and hand its root to bind. bind looks up the six ids
 * one after another, keeping the current id so a missing view can be reported by name, and builds
 * the binding only when none is missing.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

public final class ActivityFamilySpaceBinding implements ViewBinding {
  /**
   * Kept private; getRoot is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView btFamilySpace;

  @NonNull
  public final ImageView inputSearch;

  @NonNull
  public final EditText inputTxt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView spaceMember;

  private ActivityFamilySpaceBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull TextView btFamilySpace, @NonNull ImageView inputSearch, @NonNull EditText inputTxt,
      @NonNull ImageView ivBack, @NonNull TextView spaceMember) {
    this.rootView = rootView;
    this.add = add;
    this.btFamilySpace = btFamilySpace;
    this.inputSearch = inputSearch;
    this.inputTxt = inputTxt;
    this.ivBack = ivBack;
    this.spaceMember = spaceMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilySpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root the layout root rather than parent; parent must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_family_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilySpaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.bt_family_space;
      TextView btFamilySpace = ViewBindings.findChildViewById(rootView, id);
      if (btFamilySpace == null) {
        break missingId;
      }

      id = R.id.input_search;
      // Each assignment casts the found view to the variable's type, so an id bound to a view of
      // another type fails with ClassCastException rather than through the null check.
      ImageView inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.input_txt;
      EditText inputTxt = ViewBindings.findChildViewById(rootView, id);
      if (inputTxt == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.space_member;
      TextView spaceMember = ViewBindings.findChildViewById(rootView, id);
      if (spaceMember == null) {
        break missingId;
      }

      // All six views were found, so every constructor argument is non-null; the cast requires a
      // LinearLayout root.
      return new ActivityFamilySpaceBinding((LinearLayout) rootView, add, btFamilySpace,
          inputSearch, inputTxt, ivBack, spaceMember);
    }
    // Example: if add is found but bt_family_space is not, the block exits after the second lookup
    // and the message names bt_family_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
