/*
 * Binds the item_main_youth_ruler layout, whose LinearLayout root is the only view exposed.
 * inflate inflates the layout and passes the root to bind. bind needs no child lookups and only
 * checks the root for null before casting it.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenravan.ring.R;

public final class ItemMainYouthRulerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMainYouthRulerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind cast, which is the only view this binding holds.
    return rootView;
  }

  @NonNull
  public static ItemMainYouthRulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainYouthRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back. The parent is added to only
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_youth_ruler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainYouthRulerBinding bind(@NonNull View rootView) {
    // Since no child is looked up, this null check is the only input check. A null root throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemMainYouthRulerBinding((LinearLayout) rootView);
  }
}
