/*
 * Binds the item_main_temp layout, a LinearLayout root with four ImageViews and one TextView, into
 * final fields. inflate inflates the layout detached, adds it to the parent only on request, and
 * then calls bind. bind looks up each required child in a fixed order, binds the root itself by
 * cast, and builds the instance only if every lookup found its view. Otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class ItemMainTempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTemp;

  /**
   * lineTemp is the root LinearLayout, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout lineTemp;

  /**
   * main_temp_high, main_temp_low and main_temp_normal are three separate required ImageViews. A
   * layout lacking any one of them cannot be bound.
   */
  @NonNull
  public final ImageView mainTempHigh;

  @NonNull
  public final ImageView mainTempLow;

  @NonNull
  public final ImageView mainTempNormal;

  @NonNull
  public final TextView tvTemp;

  private ItemMainTempBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTemp,
      @NonNull LinearLayout lineTemp, @NonNull ImageView mainTempHigh,
      @NonNull ImageView mainTempLow, @NonNull ImageView mainTempNormal,
      @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.ivTemp = ivTemp;
    this.lineTemp = lineTemp;
    this.mainTempHigh = mainTempHigh;
    this.mainTempLow = mainTempLow;
    this.mainTempNormal = mainTempNormal;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view is returned unattached and only joins the parent through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTempBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_temp;
      ImageView ivTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only below the root. It runs after
      // iv_temp is found and before the three temperature icons are checked.
      LinearLayout lineTemp = (LinearLayout) rootView;

      // The icons are checked high, low, normal, so if high and normal are both missing the
      // message names main_temp_high.
      id = R.id.main_temp_high;
      ImageView mainTempHigh = ViewBindings.findChildViewById(rootView, id);
      if (mainTempHigh == null) {
        break missingId;
      }

      id = R.id.main_temp_low;
      ImageView mainTempLow = ViewBindings.findChildViewById(rootView, id);
      if (mainTempLow == null) {
        break missingId;
      }

      id = R.id.main_temp_normal;
      ImageView mainTempNormal = ViewBindings.findChildViewById(rootView, id);
      if (mainTempNormal == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      return new ItemMainTempBinding((LinearLayout) rootView, ivTemp, lineTemp, mainTempHigh,
          mainTempLow, mainTempNormal, tvTemp);
    }
    // id still holds the first id whose lookup returned null, and getResourceName makes it
    // readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
