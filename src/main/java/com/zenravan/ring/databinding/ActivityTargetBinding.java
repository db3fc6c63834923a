/*
 * Holds typed references to the views of the activity_target layout: a LinearLayout root, one
 * ImageView and ten TextViews. Callers get an instance from either inflate overload, which
 * inflates the layout and hands its root to bind, or they call bind directly on a view inflated
 * elsewhere. bind resolves each child id in a fixed order and builds the instance only when all of
 * them are found. Otherwise it throws, naming the first id it could not find. All fields are final
 * and are set once in the private constructor.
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

public final class ActivityTargetBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as LinearLayout because bind casts the inflated
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDistanceName;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvHName;

  @NonNull
  public final TextView tvHValue;

  @NonNull
  public final TextView tvKllName;

  @NonNull
  public final TextView tvKllValue;

  @NonNull
  public final TextView tvMName;

  @NonNull
  public final TextView tvMValue;

  @NonNull
  public final TextView tvStepCount;

  @NonNull
  public final TextView tvStepName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityTargetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvDistanceName, @NonNull TextView tvDistanceValue, @NonNull TextView tvHName,
      @NonNull TextView tvHValue, @NonNull TextView tvKllName, @NonNull TextView tvKllValue,
      @NonNull TextView tvMName, @NonNull TextView tvMValue, @NonNull TextView tvStepCount,
      @NonNull TextView tvStepName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvDistanceName = tvDistanceName;
    this.tvDistanceValue = tvDistanceValue;
    this.tvHName = tvHName;
    this.tvHValue = tvHValue;
    this.tvKllName = tvKllName;
    this.tvKllValue = tvKllValue;
    this.tvMName = tvMName;
    this.tvMValue = tvMValue;
    this.tvStepCount = tvStepCount;
    this.tvStepName = tvStepName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root from that parent, while the attach step stays in this method.
    View root = inflater.inflate(R.layout.activity_target, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTargetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return below. Control
    // falls through to the throw with id still holding the id that failed.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_distance_name;
      TextView tvDistanceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceName == null) {
        break missingId;
      }

      id = R.id.tv_distance_value;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_h_name;
      TextView tvHName = ViewBindings.findChildViewById(rootView, id);
      if (tvHName == null) {
        break missingId;
      }

      id = R.id.tv_h_value;
      TextView tvHValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHValue == null) {
        break missingId;
      }

      id = R.id.tv_kll_name;
      TextView tvKllName = ViewBindings.findChildViewById(rootView, id);
      if (tvKllName == null) {
        break missingId;
      }

      id = R.id.tv_kll_value;
      TextView tvKllValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKllValue == null) {
        break missingId;
      }

      id = R.id.tv_m_name;
      TextView tvMName = ViewBindings.findChildViewById(rootView, id);
      if (tvMName == null) {
        break missingId;
      }

      id = R.id.tv_m_value;
      TextView tvMValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMValue == null) {
        break missingId;
      }

      id = R.id.tv_step_count;
      TextView tvStepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCount == null) {
        break missingId;
      }

      id = R.id.tv_step_name;
      TextView tvStepName = ViewBindings.findChildViewById(rootView, id);
      if (tvStepName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityTargetBinding((LinearLayout) rootView, ivBack, tvDistanceName,
          tvDistanceValue, tvHName, tvHValue, tvKllName, tvKllValue, tvMName, tvMValue, tvStepCount,
          tvStepName);
    }
    // Example: if every view before tv_h_value was found but tv_h_value is absent, id holds
    // R.id.tv_h_value. getResourceName gives its package:type/entry name, so the message ends with
    // com.zenravan.ring:id/tv_h_value. The views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
