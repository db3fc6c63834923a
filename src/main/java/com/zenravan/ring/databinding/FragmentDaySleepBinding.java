/*
 * Binds the fragment_day_sleep layout. It exposes nine children: one EchartView, one MyScaleView,
 * one nested LinearLayout and six text views. bind looks each one up by id in field order and
 * creates the binding only if all nine are found; otherwise it throws a NullPointerException
 * naming the first missing id. Both inflate overloads pass their freshly inflated root through
 * bind. That root must be a LinearLayout.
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

import com.smart.bing.view.EchartView;
import com.smart.bing.view.MyScaleView;
import com.zenravan.ring.R;

public final class FragmentDaySleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EchartView echartsView;

  @NonNull
  public final TextView endSleepTime;

  /**
   * A LinearLayout found by id inside the root, separate from rootView itself. None of its own
   * children are held by fields here.
   */
  @NonNull
  public final LinearLayout inSleepLayout;

  @NonNull
  public final MyScaleView mainScale;

  @NonNull
  public final TextView startSleepTime;

  @NonNull
  public final TextView tvDayTime;

  @NonNull
  public final TextView tvSleepHour;

  @NonNull
  public final TextView tvSleepMin;

  @NonNull
  public final TextView tvSleepNot;

  /**
   * Private, so instances exist only after bind has found all nine views.
   */
  private FragmentDaySleepBinding(@NonNull LinearLayout rootView,
      @NonNull EchartView echartsView, @NonNull TextView endSleepTime,
      @NonNull LinearLayout inSleepLayout, @NonNull MyScaleView mainScale,
      @NonNull TextView startSleepTime, @NonNull TextView tvDayTime, @NonNull TextView tvSleepHour,
      @NonNull TextView tvSleepMin, @NonNull TextView tvSleepNot) {
    this.rootView = rootView;
    this.echartsView = echartsView;
    this.endSleepTime = endSleepTime;
    this.inSleepLayout = inSleepLayout;
    this.mainScale = mainScale;
    this.startSleepTime = startSleepTime;
    this.tvDayTime = tvDayTime;
    this.tvSleepHour = tvSleepHour;
    this.tvSleepMin = tvSleepMin;
    this.tvSleepNot = tvSleepNot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaySleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_day_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaySleepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break carries the unfound id out of the block. For example,
    // if main_scale is absent, the first three lookups succeed and id equals R.id.main_scale at
    // the throw.
    missingId: {
      id = R.id.echarts_view;
      EchartView echartsView = ViewBindings.findChildViewById(rootView, id);
      if (echartsView == null) {
        break missingId;
      }

      id = R.id.end_sleep_time;
      TextView endSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (endSleepTime == null) {
        break missingId;
      }

      id = R.id.in_sleep_layout;
      // findChildViewById is generic, so this assignment casts the result to LinearLayout. A view
      // of another type under in_sleep_layout throws ClassCastException here.
      LinearLayout inSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (inSleepLayout == null) {
        break missingId;
      }

      id = R.id.main_scale;
      MyScaleView mainScale = ViewBindings.findChildViewById(rootView, id);
      if (mainScale == null) {
        break missingId;
      }

      id = R.id.start_sleep_time;
      TextView startSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (startSleepTime == null) {
        break missingId;
      }

      id = R.id.tv_day_time;
      TextView tvDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTime == null) {
        break missingId;
      }

      id = R.id.tv_sleep_hour;
      TextView tvSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepHour == null) {
        break missingId;
      }

      id = R.id.tv_sleep_min;
      TextView tvSleepMin = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepMin == null) {
        break missingId;
      }

      id = R.id.tv_sleep_not;
      TextView tvSleepNot = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepNot == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast fails with ClassCastException
      // if the layout's top view is not a LinearLayout.
      return new FragmentDaySleepBinding((LinearLayout) rootView, echartsView, endSleepTime,
          inSleepLayout, mainScale, startSleepTime, tvDayTime, tvSleepHour, tvSleepMin, tvSleepNot);
    }
    // The resource name comes back as package:type/entry, so the example above produces a message
    // ending in id/main_scale.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
