/*
 * Wraps the item_main_heart_vary layout, whose root is a LinearLayout, so callers reach its chart,
 * image and text views through final fields. Both inflate overloads end in bind, which finds each
 * required child by id and passes them to the private constructor. bind also works on a view
 * inflated elsewhere. The first missing child stops binding with a NullPointerException.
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

import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

public final class ItemMainHeartVaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alteredHeartLayout;

  @NonNull
  public final EchartView heartAltered;

  @NonNull
  public final ImageView ivHeartRota;

  @NonNull
  public final TextView tvHeartRateVariability;

  private ItemMainHeartVaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alteredHeartLayout, @NonNull EchartView heartAltered,
      @NonNull ImageView ivHeartRota, @NonNull TextView tvHeartRateVariability) {
    this.rootView = rootView;
    this.alteredHeartLayout = alteredHeartLayout;
    this.heartAltered = heartAltered;
    this.ivHeartRota = ivHeartRota;
    this.tvHeartRateVariability = tvHeartRateVariability;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHeartVaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHeartVaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attachToRoot
    // stays false and the view is added by hand below. Passing attachToParent true with a null
    // parent therefore fails at addView.
    View root = inflater.inflate(R.layout.item_main_heart_vary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHeartVaryBinding bind(@NonNull View rootView) {
    // The root is cast rather than looked up because ViewBindings.findChildViewById searches only
    // below the given view. A root that is not a LinearLayout throws ClassCastException here,
    // before any child is checked.
    LinearLayout alteredHeartLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.heart_altered;
      EchartView heartAltered = ViewBindings.findChildViewById(rootView, id);
      if (heartAltered == null) {
        break missingId;
      }

      id = R.id.iv_heart_rota;
      ImageView ivHeartRota = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRota == null) {
        break missingId;
      }

      id = R.id.tv_heartRateVariability;
      TextView tvHeartRateVariability = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateVariability == null) {
        break missingId;
      }

      return new ItemMainHeartVaryBinding((LinearLayout) rootView, alteredHeartLayout, heartAltered,
          ivHeartRota, tvHeartRateVariability);
    }
    // id still holds the id of the first lookup that returned null. For example, if heart_altered
    // is present but iv_heart_rota is not, the message names iv_heart_rota in getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
