/*
 * Binds the item_main_breathe layout: a LinearLayout root, an EchartView chart and an ImageView.
 * inflate creates the tree from the layout resource and passes it to bind, which looks up the
 * chart and the image by id. lineBreathe is not looked up; it is the root cast to LinearLayout, so
 * lineBreathe and getRoot() return the same object.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

public final class ItemMainBreatheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EchartView chartBreathe;

  @NonNull
  public final ImageView ivGetBreathe;

  /**
   * Holds the same view as rootView, since the layout's line_breathe id sits on the root view
   * itself.
   */
  @NonNull
  public final LinearLayout lineBreathe;

  private ItemMainBreatheBinding(@NonNull LinearLayout rootView, @NonNull EchartView chartBreathe,
      @NonNull ImageView ivGetBreathe, @NonNull LinearLayout lineBreathe) {
    this.rootView = rootView;
    this.chartBreathe = chartBreathe;
    this.ivGetBreathe = ivGetBreathe;
    this.lineBreathe = lineBreathe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBreatheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBreatheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_breathe, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBreatheBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chart_breathe;
      EchartView chartBreathe = ViewBindings.findChildViewById(rootView, id);
      if (chartBreathe == null) {
        break missingId;
      }

      id = R.id.iv_get_breathe;
      ImageView ivGetBreathe = ViewBindings.findChildViewById(rootView, id);
      if (ivGetBreathe == null) {
        break missingId;
      }

      // findChildViewById only searches children, so the root-level id is taken from rootView
      // directly and this step can never fail.
      LinearLayout lineBreathe = (LinearLayout) rootView;

      // The root cast is done twice, once for rootView and once for lineBreathe above; a
      // non-LinearLayout root throws ClassCastException at the first.
      return new ItemMainBreatheBinding((LinearLayout) rootView, chartBreathe, ivGetBreathe,
          lineBreathe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
