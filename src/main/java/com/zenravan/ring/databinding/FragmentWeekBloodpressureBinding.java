/*
 * Binds the fragment_week_bloodpressure layout, whose root is a NestedScrollView, exposing an
 * EchartView and five text views. Four of these have max, min, high and low in their IDs, and the
 * fifth is tv_day_time. Both inflate overloads end in bind, which resolves the six children in a
 * fixed order and throws on the first one missing. Callers therefore receive either all six
 * references or an exception.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

public final class FragmentWeekBloodpressureBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, and getRoot returns that type so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EchartView lineChat;

  @NonNull
  public final TextView maxHighTv;

  @NonNull
  public final TextView maxLowTv;

  @NonNull
  public final TextView minHighTv;

  @NonNull
  public final TextView minLowTv;

  @NonNull
  public final TextView tvDayTime;

  private FragmentWeekBloodpressureBinding(@NonNull NestedScrollView rootView,
      @NonNull EchartView lineChat, @NonNull TextView maxHighTv, @NonNull TextView maxLowTv,
      @NonNull TextView minHighTv, @NonNull TextView minLowTv, @NonNull TextView tvDayTime) {
    this.rootView = rootView;
    this.lineChat = lineChat;
    this.maxHighTv = maxHighTv;
    this.maxLowTv = maxLowTv;
    this.minHighTv = minHighTv;
    this.minLowTv = minLowTv;
    this.tvDayTime = tvDayTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekBloodpressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekBloodpressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attachToRoot false returns the root itself, with layout
    // parameters taken from parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_week_bloodpressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekBloodpressureBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is line_chat, max_high_tv, max_low_tv, min_high_tv, min_low_tv, then
    // tv_day_time. If two views are absent, only the earlier one is reported; for example,
    // max_low_tv is reported ahead of tv_day_time.
    missingId: {
      id = R.id.line_chat;
      EchartView lineChat = ViewBindings.findChildViewById(rootView, id);
      if (lineChat == null) {
        break missingId;
      }

      id = R.id.max_high_tv;
      TextView maxHighTv = ViewBindings.findChildViewById(rootView, id);
      if (maxHighTv == null) {
        break missingId;
      }

      id = R.id.max_low_tv;
      TextView maxLowTv = ViewBindings.findChildViewById(rootView, id);
      if (maxLowTv == null) {
        break missingId;
      }

      id = R.id.min_high_tv;
      TextView minHighTv = ViewBindings.findChildViewById(rootView, id);
      if (minHighTv == null) {
        break missingId;
      }

      id = R.id.min_low_tv;
      TextView minLowTv = ViewBindings.findChildViewById(rootView, id);
      if (minLowTv == null) {
        break missingId;
      }

      id = R.id.tv_day_time;
      TextView tvDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTime == null) {
        break missingId;
      }

      // Requires the root to be a NestedScrollView; a root of another class fails here even when
      // all children were found.
      return new FragmentWeekBloodpressureBinding((NestedScrollView) rootView, lineChat, maxHighTv,
          maxLowTv, minHighTv, minLowTv, tvDayTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
