/*
 * Binds the activity_family_space_apply_info layout, rooted in a LinearLayout, to typed references
 * for two dialog_commit text views, a remarks EditText, a back image, mac and user labels and a
 * RecyclerView. Either inflate overload inflates the layout and passes its root to bind. bind
 * resolves the seven ids in field order and returns a binding only when every one is present;
 * otherwise it throws, naming the first absent id. Nothing here sets adapters, text or listeners,
 * so the caller wires up behaviour after binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

public final class ActivityFamilySpaceApplyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCommitNo;

  @NonNull
  public final TextView dialogCommitOk;

  @NonNull
  public final EditText familySpaceInputRemarks;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView mac;

  /**
   * Only the view is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView user;

  /**
   * Only bind calls this, with views already checked non-null; the parameter order matches the
   * lookup order.
   */
  private ActivityFamilySpaceApplyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCommitNo, @NonNull TextView dialogCommitOk,
      @NonNull EditText familySpaceInputRemarks, @NonNull ImageView ivBack, @NonNull TextView mac,
      @NonNull RecyclerView recycler, @NonNull TextView user) {
    this.rootView = rootView;
    this.dialogCommitNo = dialogCommitNo;
    this.dialogCommitOk = dialogCommitOk;
    this.familySpaceInputRemarks = familySpaceInputRemarks;
    this.ivBack = ivBack;
    this.mac = mac;
    this.recycler = recycler;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilySpaceApplyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilySpaceApplyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; addView then needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_family_space_apply_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilySpaceApplyInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.dialog_commit_no;
      TextView dialogCommitNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommitNo == null) {
        break missingId;
      }

      id = R.id.dialog_commit_ok;
      TextView dialogCommitOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommitOk == null) {
        break missingId;
      }

      id = R.id.family_space_input_remarks;
      // The lookup's generic return type takes the variable's type, so a view with this id that is
      // not an EditText fails with ClassCastException here instead of reaching the null check.
      EditText familySpaceInputRemarks = ViewBindings.findChildViewById(rootView, id);
      if (familySpaceInputRemarks == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mac;
      TextView mac = ViewBindings.findChildViewById(rootView, id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // Every lookup succeeded to get here; the cast requires a LinearLayout root.
      return new ActivityFamilySpaceApplyInfoBinding((LinearLayout) rootView, dialogCommitNo,
          dialogCommitOk, familySpaceInputRemarks, ivBack, mac, recycler, user);
    }
    // This turns the recorded id into its resource name: if only recycler is absent, the five
    // earlier lookups succeed and the message names recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
