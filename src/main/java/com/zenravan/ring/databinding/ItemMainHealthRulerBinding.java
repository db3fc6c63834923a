/*
 * Binds the item_main_health_ruler layout, whose binding exposes only the LinearLayout root
 * because no child views are bound. inflate creates the tree from the layout resource and passes
 * it to bind, which checks the view for null and casts it.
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

public final class ItemMainHealthRulerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMainHealthRulerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHealthRulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHealthRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_health_ruler, parent, false);
    // With attachToParent true the parent must not be null, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHealthRulerBinding bind(@NonNull View rootView) {
    // Having no child lookups, bind checks its argument directly, so a null view fails here with
    // the message rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ItemMainHealthRulerBinding((LinearLayout) rootView);
  }
}
