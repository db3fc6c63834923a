/*
 * Binds the item_custom_color_layout layout, whose root is a RelativeLayout, to its rl_bg
 * RelativeLayout and tv_color_bg TextView. inflate inflates the layout and passes the root to
 * bind, which throws a NullPointerException naming the first of the two ids it cannot find.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

public final class ItemCustomColorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id beneath the root, so this is a RelativeLayout separate from rootView even though
   * both share a type.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvColorBg;

  private ItemCustomColorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBg, @NonNull TextView tvColorBg) {
    this.rootView = rootView;
    this.rlBg = rlBg;
    this.tvColorBg = tvColorBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root for bind.
    View root = inflater.inflate(R.layout.item_custom_color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomColorLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // rl_bg is checked before tv_color_bg, so if both are missing only rl_bg is reported.
    missingId: {
      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_color_bg;
      TextView tvColorBg = ViewBindings.findChildViewById(rootView, id);
      if (tvColorBg == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast fails if the root is not a
      // RelativeLayout.
      return new ItemCustomColorLayoutBinding((RelativeLayout) rootView, rlBg, tvColorBg);
    }
    // The message names the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
