/*
 * Wraps the fragment_week_sleep layout, exposing three TextViews and an EchartView under a
 * LinearLayout root. inflate creates the layout and hands it to bind, and bind can also be called
 * on a tree that already exists. bind searches the four ids in a fixed order and stops at the
 * first absent one, throwing with its name, so a returned binding is fully populated.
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
import com.zenravan.ring.R;

public final class FragmentWeekSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDayTime;

  @NonNull
  public final TextView tvSleepHour;

  @NonNull
  public final TextView tvSleepMin;

  @NonNull
  public final EchartView weekChat;

  /**
   * Private so that only bind, after all four lookups succeed, can create a binding.
   */
  private FragmentWeekSleepBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDayTime,
      @NonNull TextView tvSleepHour, @NonNull TextView tvSleepMin, @NonNull EchartView weekChat) {
    this.rootView = rootView;
    this.tvDayTime = tvDayTime;
    this.tvSleepHour = tvSleepHour;
    this.tvSleepMin = tvSleepMin;
    this.weekChat = weekChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller is responsible for placing
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately below, so passing false here keeps a null parent valid
    // when no attaching is wanted.
    View root = inflater.inflate(R.layout.fragment_week_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekSleepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run from tv_day_time through week_chat, so if both text views and the chart were
      // missing, only tv_day_time would be reported.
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

      id = R.id.week_chat;
      EchartView weekChat = ViewBindings.findChildViewById(rootView, id);
      if (weekChat == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is anything other than a LinearLayout.
      return new FragmentWeekSleepBinding((LinearLayout) rootView, tvDayTime, tvSleepHour,
          tvSleepMin, weekChat);
    }
    // Turns the failed id into its resource name so the error identifies the view, e.g. a name
    // ending in id/week_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
