/*
 * Inflates or wraps the fragment_month layout and exposes its EchartView and three TextViews as
 * final fields. Both inflate overloads end in bind. bind looks up the four views in order and
 * either constructs the binding or throws, naming the first missing id, so the fields of a
 * returned instance are non-null.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

public final class FragmentMonthBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A custom chart view from com.smart.bing.view. The view under R.id.line_chat must be an
   * EchartView or a subclass, or bind throws ClassCastException.
   */
  public final EchartView lineChat;

  public final TextView tvDayTime;

  public final TextView tvSleepHour;

  public final TextView tvSleepMin;

  private FragmentMonthBinding(LinearLayout rootView, EchartView lineChat, TextView tvDayTime,
      TextView tvSleepHour, TextView tvSleepMin) {
    this.rootView = rootView;
    this.lineChat = lineChat;
    this.tvDayTime = tvDayTime;
    this.tvSleepHour = tvSleepHour;
    this.tvSleepMin = tvSleepMin;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMonthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMonthBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; the attach happens
    // below when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMonthBinding bind(View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // id sits outside this labelled block so the failing id is still available after a break.
    missingId: {
      id = R.id.line_chat;
      EchartView lineChat = ViewBindings.findChildViewById(rootView, id);
      if (lineChat == null) {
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

      // The root cast succeeds only if the layout's root is a LinearLayout.
      return new FragmentMonthBinding((LinearLayout) rootView, lineChat, tvDayTime, tvSleepHour,
          tvSleepMin);
    }
    // For example, with line_chat and tv_day_time present but tv_sleep_hour absent, id holds
    // R.id.tv_sleep_hour here, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
