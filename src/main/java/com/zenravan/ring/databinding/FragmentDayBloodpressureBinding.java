/*
 * Holds typed references into the fragment_day_bloodpressure layout, rooted in a NestedScrollView.
 * The layout has an EchartView, four max/min high/low TextViews and a day-time TextView. bind
 * resolves the six ids in order and stops with an exception at the first absent one; only when all
 * are found does it call the private constructor. The inflate overloads create the view tree and
 * delegate to bind.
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

public final class FragmentDayBloodpressureBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EchartView lineChat;

  /**
   * maxHighTv, maxLowTv, minHighTv and minLowTv share one type, so only their ids keep them apart.
   */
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

  /**
   * The four same-typed TextView parameters must stay in the order bind passes them; a swap would
   * compile and silently cross the fields.
   */
  private FragmentDayBloodpressureBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentDayBloodpressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayBloodpressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the inflated root that bind expects; the
    // parent, if any, only shapes that root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_day_bloodpressure, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayBloodpressureBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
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

      // Throws ClassCastException if the root is not a NestedScrollView, even though every lookup
      // succeeded.
      return new FragmentDayBloodpressureBinding((NestedScrollView) rootView, lineChat, maxHighTv,
          maxLowTv, minHighTv, minLowTv, tvDayTime);
    }
    // Example: if max_low_tv is absent, line_chat and max_high_tv are found first and the third
    // lookup fails. The message names max_low_tv, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
