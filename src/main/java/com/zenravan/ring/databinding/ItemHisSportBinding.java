/*
 * Binds the item_his_sport layout, a LinearLayout root whose four TextViews are exposed as itemKm,
 * itemSpeed, itemTime and itemUseTime. inflate creates the tree from the layout resource and hands
 * it to bind, which searches for the four children in that order. A binding is only returned when
 * all four are found; otherwise an exception names the first missing id.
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

public final class ItemHisSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemKm;

  @NonNull
  public final TextView itemSpeed;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemUseTime;

  private ItemHisSportBinding(@NonNull LinearLayout rootView, @NonNull TextView itemKm,
      @NonNull TextView itemSpeed, @NonNull TextView itemTime, @NonNull TextView itemUseTime) {
    this.rootView = rootView;
    this.itemKm = itemKm;
    this.itemSpeed = itemSpeed;
    this.itemTime = itemTime;
    this.itemUseTime = itemUseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHisSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHisSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_his_sport, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHisSportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported when several are missing: if both item_speed and
    // item_useTime are absent, only item_speed is named.
    missingId: {
      id = R.id.item_km;
      TextView itemKm = ViewBindings.findChildViewById(rootView, id);
      if (itemKm == null) {
        break missingId;
      }

      id = R.id.item_speed;
      TextView itemSpeed = ViewBindings.findChildViewById(rootView, id);
      if (itemSpeed == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // The resource id keeps its mixed case, item_useTime, so renaming it in the layout requires
      // matching this reference.
      id = R.id.item_useTime;
      TextView itemUseTime = ViewBindings.findChildViewById(rootView, id);
      if (itemUseTime == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new ItemHisSportBinding((LinearLayout) rootView, itemKm, itemSpeed, itemTime,
          itemUseTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
