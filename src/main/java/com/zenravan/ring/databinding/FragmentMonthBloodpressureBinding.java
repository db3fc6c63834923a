/*
 * Wraps the fragment_month_bloodpressure layout, whose root is a NestedScrollView. bind looks up
 * the chart view and five text views by id and keeps them as final public fields, so the contents
 * can be written without further id searches. Both inflate overloads end in bind, so any instance
 * they return has all six views present. bind can also be called on its own with a tree that was
 * inflated elsewhere.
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

public final class FragmentMonthBloodpressureBinding implements ViewBinding {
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

  private FragmentMonthBloodpressureBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentMonthBloodpressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthBloodpressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed to the inflater as false. The inflater then returns
    // this layout's root rather than parent, while still using parent for layout parameters. The
    // root is added by hand below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_month_bloodpressure, parent, false);
    // parent is dereferenced without a check, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthBloodpressureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first failure, so only one missing id is ever
    // reported. For example, if max_low_tv and min_low_tv are both absent, the exception names
    // max_low_tv, and min_low_tv is never searched for.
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

      // The cast requires the layout root to be a NestedScrollView. Any other root type fails here
      // with a ClassCastException, and only after all six lookups have succeeded.
      return new FragmentMonthBloodpressureBinding((NestedScrollView) rootView, lineChat,
          maxHighTv, maxLowTv, minHighTv, minLowTv, tvDayTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
